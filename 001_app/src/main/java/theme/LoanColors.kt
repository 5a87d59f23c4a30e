package theme

import androidx.compose.ui.graphics.Color

/** The loan confirmation card's background. */
val CardColor = Color(0xFFFFFFFF)

/** Links in the loan agreement text. */
val LinkColor = Color(0xFF1E88E5)
