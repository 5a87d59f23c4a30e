/*
 * Resets the activity's categories each time the observed cart list emits, whatever the list
 * contains.
 */
package app.addtocart

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

internal class CartListObserver(
    private val activity: AddToCartV2Activity
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        activity.resetCategories()
    }
}
