package addtocart

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

/**
 * Each edit of the search field asks for the SKU list again as a text change, so the view model
 * waits for typing to settle.
 */
class SearchTextCallback(private val activity: AddToCartV2Activity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.fetchSkuList(true)
    }
}
