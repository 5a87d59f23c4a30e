/*
 * A function object that forwards each LoanV3Response unchanged to the wrapped callback's
 * onSuccess method.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LoanV3Response

class LoanV3SuccessCallback(private val callback: ResponseCallback<LoanV3Response>) : (LoanV3Response) -> Unit {
    override fun invoke(response: LoanV3Response) {
        callback.onSuccess(response)
    }
}
