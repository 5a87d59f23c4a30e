/*
 * Draws the draft-order list screen full size on the palette background and sends its back click
 * to the host activity's back-press callback.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ColorPalette

@Composable
fun DraftOrderListContent(activity: DraftOrderListActivity) {
    DraftOrderListScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.swatchP),
        onBackClick = DraftOrderBackAction(activity),
    )
}
