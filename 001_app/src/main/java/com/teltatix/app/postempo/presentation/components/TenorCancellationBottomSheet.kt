/*
 * Shows a modal bottom sheet over the caller's screen content that asks the user to confirm
 * cancelling an order. TenorCancellationBottomSheet hosts the sheet and passes its two click
 * callbacks down to TenorCancellationBottomSheetContent, which lays out a title, a centred message
 * and two full-width buttons. Showing and hiding go through the caller's ModalBottomSheetState.
 * The callbacks only report clicks, so the caller must hide the sheet after either button is
 * pressed.
 */
package com.teltatix.app.postempo.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import com.teltatix.app.core.ui.presentation.components.SheetTitle

/**
 * TenorCancellationBottomSheet.
 *
 * ModalBottomSheet with rounded top corners only,
 * 1st title text,
 * 2nd subtitle multi line text, center align,
 * 1 gap, (32) primary button
 * 1 gap, (12) secondary button
 */
@Composable
fun TenorCancellationBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    onPositiveClick: (() -> Unit) = {},
    onDismissClick: (() -> Unit) = {},
    content: @Composable () -> Unit
) {
    // Copies the theme's extraLarge shape with both bottom corners set to zero, so only the top
    // corners are rounded.
    val customShape = MaterialTheme.shapes.extraLarge.copy(
        bottomStart = CornerSize(0),
        bottomEnd = CornerSize(0)
    )

    // The content lambda is the screen drawn behind the sheet, and fillMaxSize makes the layout
    // span the whole screen.
    ModalBottomSheetLayout(
        sheetContent = {
            TenorCancellationBottomSheetContent(
                onPositiveClick = onPositiveClick,
                onDismissClick = onDismissClick
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        sheetShape = customShape,
        content = content
    )
}

/**
 * Takes no sheet state, so it can be rendered on its own. Its default callbacks make both buttons
 * do nothing.
 */
@Composable
fun TenorCancellationBottomSheetContent(
    modifier: Modifier = Modifier,
    onPositiveClick: (() -> Unit) = {},
    onDismissClick: (() -> Unit) = {},
) {
    Column(
        modifier = modifier
    ) {
        SheetTitle(
            text = "Batalkan pesanana?"
        )
        // The horizontal padding comes before fillMaxWidth, so the text fills the width minus 16dp
        // on each side. TextAlign.Center then centres every wrapped line across that width.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = "Yah, belanjaan kamu akan batal diproses lho.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // The 32dp top padding is the gap between the message and this button.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp),
            onClick = onPositiveClick,
            content = { Text(text = "Ya, Batalkan Pesanan", style = MaterialTheme.typography.labelMedium) }
        )
        // The vertical padding puts a 12dp gap above this button and leaves 12dp below it at the
        // bottom of the sheet.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            onClick = onDismissClick,
            content = { Text(text = "Tidak", style = MaterialTheme.typography.labelMedium) }
        )
    }
}
