/*
 * Function object that hands each ApiError, unchanged, to the wrapped create-customer
 * ResultCallback's onError.
 */
package app.callbacks

import com.teltatix.app.network.model.response.CreateCustomerResponse

class CreateCustomerErrorHandler(private val callback: ResultCallback<CreateCustomerResponse>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
