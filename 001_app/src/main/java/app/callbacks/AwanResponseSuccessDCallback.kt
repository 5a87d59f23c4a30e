/*
 * Adapts a MerchantPurchasedItemsPresenter.Listener to an (AwanResponse) -> Unit function. The
 * response is ignored, and only the no-argument onSuccess() is called.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse
import entrypoints.MerchantPurchasedItemsPresenter

class AwanResponseSuccessDCallback(
    private val callback: MerchantPurchasedItemsPresenter.Listener
) : (AwanResponse) -> Unit {

    override fun invoke(
        response: AwanResponse
    ) {
        callback.onSuccess()
    }
}
