package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseTempoSuccessHandler(callback: ResponseCallback<AwanResponse>) :
        (AwanResponse) -> Unit {
    /**
     * TempoApi must implement ResponseCallback<AwanResponse> for this assignment to compile.
     */
    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
