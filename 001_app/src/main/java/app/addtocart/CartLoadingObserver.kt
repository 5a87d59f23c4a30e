/*
 * On every loading emission, true or false, clears the search and then refetches the SKU list with
 * false.
 */
package app.addtocart

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

internal class CartLoadingObserver(
    private val activity: AddToCartV2Activity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        activity.resetSearch()
        activity.fetchSkuList(false)
    }
}
