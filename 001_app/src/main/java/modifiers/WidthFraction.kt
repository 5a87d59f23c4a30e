package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Takes this share of the width on offer. */
fun Modifier.widthFraction(fraction: Float): Modifier = fillMaxWidth(fraction)
