package primarybutton

import androidx.compose.ui.Modifier
import fp.OrderButtonKt
import n0.i_2

/**
 * Composes the order button again with the arguments of its first call.
 *
 * @param modifier the modifier the button was called with
 * @param onClick the click action the button was called with
 */
class PrimaryButtonWrapper(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : (i_2, Int) -> Unit {
    /**
     * force is ignored. changed is passed on with its lowest bit set, so 6 becomes 7.
     */
    override fun invoke(composer: i_2, force: Int) {
        OrderButtonKt.OrderButton(changed or 1, defaults, composer, modifier, onClick)
    }
}
