/*
 * Shows a modal dialog holding the shared spinner-and-please-wait content. Back presses and
 * outside taps cannot dismiss it, and onDismissRequest does nothing, so it disappears only when
 * the caller stops composing showLoading.
 */
package app.ui5

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object LoadingScreen {
    @Composable
    public fun showLoading(
        modifier: Modifier = Modifier,
    ) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Surface(
                modifier = modifier,
                contentColor = Color.Black,
                content = ComposableCache.cachedComposable
            )
        }
    }
}
