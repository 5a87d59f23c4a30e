package com.teltatix.app.core.ui.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Runs CommonToolbar again with the same arguments
internal fun CommonToolbarRecompose(
    color: Color,
    modifier: Modifier,
    fontWeight: FontWeight,
    title: String,
    onBackClick: () -> Unit
): @Composable () -> Unit = {
    CommonToolbar(
        color = color,
        modifier = modifier,
        fontWeight = fontWeight,
        title = title,
        onBackClick = onBackClick,
    )
}
