/*
 * Captures the value, modifier, style, label and action once, and passes them to
 * RootDetector.ShowTitledContent whenever it is invoked with a Composer, so each recomposition
 * gets identical inputs.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

class LabeledContentLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val value: Long,
    val modifier: Modifier,
    val style: TextStyle,
    val label: String,
    val onAction: () -> Unit
) : (Composer, Int) -> Unit, Lambda<Unit>(2) {
    /**
     * The incoming p2 is ignored, and only the captured changedFlags, with the lowest bit set, are
     * passed on.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Recomposes with the recorded change flags forced and the default mask
        RootDetector.ShowTitledContent(changedFlags or 1, defaultFlags, value, p1, modifier, style, label, onAction)
    }
}
