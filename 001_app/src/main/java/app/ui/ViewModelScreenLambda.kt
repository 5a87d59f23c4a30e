package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import kotlin.jvm.internal.Lambda

/**
 * 重组时重新调用 BridaBexScreen
 */
class ViewModelScreenLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val viewModel: BridaBexViewModel,
    private val onClick: () -> Unit
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Reruns BridaBexScreen with the captured arguments and captured flags with bit 0 set;
        // the changed argument is ignored.
        BridaBexScreen(changedFlags or 1, defaultFlags, composer, modifier, viewModel, onClick)
    }
}
