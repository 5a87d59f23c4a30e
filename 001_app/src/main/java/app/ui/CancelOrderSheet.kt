/*
 * Shows a modal bottom sheet over the caller's screen content, with a cancel-order prompt as the
 * sheet body. ModalBottomSheetScreen owns the layout but not the sheet state, so the caller shows
 * and hides the sheet through bottomSheetState. The two callbacks pass unchanged from
 * ModalBottomSheetScreen into CancelOrderContent and on to its two buttons.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The content lambda is drawn full-size behind the sheet; it stays on screen while the sheet is
 * hidden.
 */
@ExperimentalMaterialApi
@Composable
fun ModalBottomSheetScreen(
    bottomSheetState: ModalBottomSheetState,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Both callbacks default to no-ops, so a sheet built without them still shows buttons that do
    // nothing when tapped.
    ModalBottomSheetLayout(
        sheetContent = {
            CancelOrderContent(onCancel = onCancel, onConfirm = onConfirm)
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        // Only the top corners of the sheet stay rounded
        sheetShape = MaterialTheme.shapes.extraLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        content = content,
    )
}

/**
 * The prompt stacks a title, a centered body text and two full-width buttons, in that order.
 */
@Composable
fun CancelOrderContent(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    Column(modifier = modifier) {
        TextLabel(text = "Batalkan pesanana?")
        // Padding is applied before fillMaxWidth, so the text fills the width left inside the 16dp
        // side margins and centers in that space.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = "Yah, belanjaan kamu akan batal diproses lho.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // onCancel is wired to the first, primary-styled button, which gets 32dp of space above it
        // to separate it from the text.
        ClickableContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp),
            onClick = onCancel,
        ) { primaryButtonLambda() }
        // onConfirm is wired to the second, secondary-styled button, which gets 12dp above and
        // below it.
        ClickableSurface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            onClick = onConfirm,
        ) { secondaryButtonLambda() }
    }
}
