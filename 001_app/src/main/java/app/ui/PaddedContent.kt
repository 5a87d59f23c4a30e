/*
 * Holds a composable content block together with its scaffold state, so that a padding callback
 * passes only the padding and the content receives both.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable

class PaddedContent(
    private val content: @Composable (ScaffoldState,PaddingValues) -> Unit,
    private val scaffoldState: ScaffoldState,
    private val contentFlags: Int
) {
    @Composable
    fun renderPadded(padding: PaddingValues) {
        content(scaffoldState,padding)
    }
}
