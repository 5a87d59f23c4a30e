package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponseV2
import app.loan.edc.AwanResponseV2Callback

class AwanResponseV2ErrorHandler(callback: AwanResponseV2Callback) :
    (NetworkError) -> Unit {
    /**
     * Compiles only while AwanResponseV2Callback implements ResponseCallback<AwanResponseV2>,
     * checked at compile time.
     */
    val callback: ResponseCallback<AwanResponseV2> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }

}
