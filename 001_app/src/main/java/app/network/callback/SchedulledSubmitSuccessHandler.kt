/*
 * Adapts a ScheduleSubmitCallback into a (SchedulledSubmitResponse) -> Unit; each successful
 * schedule submission response is passed to onSuccess without change.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SchedulledSubmitResponse
import app.schedule2.ScheduleSubmitCallback

class SchedulledSubmitSuccessHandler(callback: ScheduleSubmitCallback) :
        (SchedulledSubmitResponse) -> Unit {
    val callback: ResponseCallback<SchedulledSubmitResponse> = callback

    override fun invoke(response: SchedulledSubmitResponse) {
        callback.onSuccess(response)
    }
}
