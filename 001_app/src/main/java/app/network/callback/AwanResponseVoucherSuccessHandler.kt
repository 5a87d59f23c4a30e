package app.network.callback

import activity.VoucherApi
import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanResponseVoucherSuccessHandler (callback : VoucherApi) :
        (AwanResponse) -> Unit{
    /**
     * VoucherApi must implement ResponseCallback<AwanResponse> for this assignment to compile.
     */
    val callback: ResponseCallback<AwanResponse> = callback

    override fun invoke(p1: AwanResponse) {
        callback.onSuccess(p1)
    }
}
