/*
 * Forwards a row tap to the adapter's listener, reading stockTracking and currentQuery at tap
 * time.
 */
package app.cart.recommendation

import android.view.View
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class SkuClickHandler(
    val parent:RecommendationSkuAdapter ,
    val item: SkuItemByNameResponse.DataItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        parent.listener.onSkuSelected(item,parent.stockTracking,parent.currentQuery)
    }
}
