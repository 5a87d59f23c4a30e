/*
 * Adapts a ScheduleSubmitCallback into a (NetworkError) -> Unit, so a failed schedule submission
 * reaches the callback's onError with the original NetworkError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SchedulledSubmitResponse
import app.schedule2.ScheduleSubmitCallback

class SchedulledSubmitErrorHandler(callback: ScheduleSubmitCallback) :
        (NetworkError) -> Unit {
    val callback: ResponseCallback<SchedulledSubmitResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
