package addtocart

import com.teltatix.app.component.HorizontalSkuList
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.network.model.response.SkuItemByNameResponse

/**
 * Shows the recommended SKUs in the horizontal list, and hides the row when there are none.
 */
class SkuSearchResultObserver(private val activity: AddToCartV2Activity) : (SkuItemByNameResponse) -> Unit {
    override fun invoke(response: SkuItemByNameResponse) {
        val items = response.data.orEmpty()
        activity.findViewById<HorizontalSkuList>(R.id.horizontalSkuList).setList(items)
        activity.toggleHorizontalSkuList(items.isNotEmpty())
    }
}
