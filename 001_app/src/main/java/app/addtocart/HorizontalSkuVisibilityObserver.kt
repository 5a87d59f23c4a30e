/*
 * Shows the horizontal SKU list's disabled overlay when the observed flag is true and hides it
 * otherwise.
 */
package app.addtocart

import android.view.View
import com.teltatix.app.R
import com.teltatix.app.component.HorizontalSkuList
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

internal class HorizontalSkuVisibilityObserver(
    private val activity: AddToCartV2Activity
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            // The overlay is nullable, so if the list has none, nothing changes in either branch.
            activity.findViewById<HorizontalSkuList>(
                R.id.horizontalSkuList
            ).disabledOverlay?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            activity.findViewById<HorizontalSkuList>(
                R.id.horizontalSkuList
            ).disabledOverlay?.visibility = View.GONE
        }
    }
}
