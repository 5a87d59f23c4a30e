/*
 * Internal adapter that turns a DecisionCallback into a (DecisionResponse) -> Unit function and
 * hands each response straight to onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse
import app.clicklisteners.DecisionCallback

internal class DecisionSuccessCallback(
    private val callback: DecisionCallback
) : (DecisionResponse) -> Unit {

    override fun invoke(
        response: DecisionResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
