/*
 * Forwards each ApiError given to this function object to the customers callback's onError.
 */
package app.callbacks

import com.teltatix.app.network.model.response.CustomersResponse

class CustomersErrorCallback(@JvmField val callback: ResultCallback<CustomersResponse>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
