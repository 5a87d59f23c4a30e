package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments of one ScreenContent call so it can be replayed on recomposition.
 */
class ScreenContentLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val onAction: () -> Unit
) : (Composer, Int) -> Unit, Lambda<Unit>(2) {
    /**
     * p2 is never read; only the captured flags are passed on.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Recomposes with the recorded change flags forced and the default mask
        ScreenContent(changedFlags or 1, defaultFlags, p1, modifier, onAction)
    }
}
