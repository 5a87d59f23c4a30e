package theme

import androidx.compose.ui.graphics.Color

/** The label beside an amount (AmountTextWithLabelText). */
val LabelTextColor = Color(0xFF616161)

/** The smaller label beside an amount (AmountTextWithLabelTextSmall). */
val SmallLabelTextColor = Color(0xFF757575)
