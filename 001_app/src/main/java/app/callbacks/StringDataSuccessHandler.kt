/*
 * Function object that forwards the whole DataResponse of String, wrapper included, to the wrapped
 * callback's onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.DataResponse

class StringDataSuccessHandler(private val callback: ResultCallback<DataResponse<String>>) : (DataResponse<String>) -> Unit {
    override fun invoke(result: DataResponse<String>) {
        callback.onSuccess(result)
    }
}
