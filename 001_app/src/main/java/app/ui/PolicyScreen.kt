/*
 * Shows a dialog whose surface draws PolicyScreenContents.surfaceContent. Its dismiss request does
 * nothing, so the dialog stays until the caller stops composing it.
 */
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

@Composable
fun showPolicyScreen(modifier: Modifier = Modifier,) {
    Dialog(
        onDismissRequest = {},
        properties = n2.q(4)
    ) {
        Surface(
            modifier = modifier,
            contentColor = e1.x_2.b,
            content = PolicyScreenContents.surfaceContent
        )
    }
}
