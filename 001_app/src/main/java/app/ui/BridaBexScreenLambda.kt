package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import kotlin.jvm.internal.Lambda

/**
 * Keeps the same view model instance and arguments so BridaBexFeeScreen is replayed with
 * identical inputs on recomposition.
 */
class BridaBexScreenLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val viewModel: BridaBexViewModel,
    val onAction: () -> Unit
) : (Composer, Int) -> Unit, Lambda<Unit>(2) {
    /**
     * p2 is never read; the captured flags are used instead.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Recomposes with the recorded change flags forced and the default mask
        BridaBexFeeScreen(changedFlags or 1, defaultFlags, p1, modifier, viewModel, onAction)
    }
}
