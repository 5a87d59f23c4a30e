/*
 * Function object that forwards each OpenAppEligibilityResponse, unchanged, to the wrapped
 * ResultCallback's onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.response.onboard.OpenAppEligibilityResponse

class OpenAppEligibilitySuccessHandler(private val callback: ResultCallback<OpenAppEligibilityResponse>) : (OpenAppEligibilityResponse) -> Unit {
    override fun invoke(result: OpenAppEligibilityResponse) {
        callback.onSuccess(result)
    }
}
