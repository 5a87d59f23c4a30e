/*
 * Function object that forwards each CreateCustomerResponse, unchanged, to the wrapped
 * ResultCallback's onSuccess, so it can serve as a success lambda.
 */
package app.callbacks

import com.teltatix.app.network.model.response.CreateCustomerResponse

class CreateCustomerSuccessHandler(private val callback: ResultCallback<CreateCustomerResponse>) : (CreateCustomerResponse) -> Unit {
    override fun invoke(result: CreateCustomerResponse) {
        callback.onSuccess(result)
    }
}
