/*
 * Adapts a PromoPresenterCallback to a (PromoMetaBridaBexResponse) -> Unit function, passing each
 * response straight to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse
import app.promo2.PromoPresenterCallback

class PromoMetaSuccessCallback(
    private val callback: PromoPresenterCallback
) : (PromoMetaBridaBexResponse) -> Unit {

    override fun invoke(
        response: PromoMetaBridaBexResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
