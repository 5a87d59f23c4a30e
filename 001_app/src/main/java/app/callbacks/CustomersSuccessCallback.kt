/*
 * Function object that hands every CustomersResponse it receives to the wrapped callback's
 * onSuccess, unchanged.
 */
package app.callbacks

import com.teltatix.app.network.model.response.CustomersResponse

class CustomersSuccessCallback(@JvmField val callback: ResultCallback<CustomersResponse>) : (CustomersResponse) -> Unit {
    override fun invoke(response: CustomersResponse) {
        callback.onSuccess(response)
    }
}
