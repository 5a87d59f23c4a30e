/*
 * Function object that passes each ApiError, unchanged, to a DataResponse-of-String callback's
 * onError.
 */
package app.callbacks

import com.teltatix.app.network.model.DataResponse

class StringDataErrorHandler(private val callback: ResultCallback<DataResponse<String>>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
