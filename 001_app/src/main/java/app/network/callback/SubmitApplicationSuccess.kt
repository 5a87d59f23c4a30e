/*
 * Adapts a SubmitApplicationCallback into a function that forwards each
 * SubmitApplicationDataResponse to its onSuccess; because it is internal, only code in this module
 * can use it.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse
import app.kyc.origination.SubmitApplicationCallback

internal class SubmitApplicationSuccess(submitApplicationCallback: SubmitApplicationCallback) :
    Function1<SubmitApplicationDataResponse, Unit> {

    /**
     * The type requires SubmitApplicationCallback to be a
     * ResponseCallback<SubmitApplicationDataResponse>, and the init block assigns it once.
     */
    private val submitApplicationCallback: ResponseCallback<SubmitApplicationDataResponse>

    override fun invoke(response: SubmitApplicationDataResponse) {
        submitApplicationCallback!!.onSuccess(response)
    }

    init {
        this.submitApplicationCallback = submitApplicationCallback
    }
}
