/*
 * Returns a composable lambda rather than drawing anything: the lambda shows the close drawable
 * tinted with the given color, for use as a toolbar back-icon slot.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.teltatix.app.R

internal fun BottomSheetToolbarBackIcon(
    color: Color
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_blue),
        contentDescription = "back",
        tint = color
    )
}
