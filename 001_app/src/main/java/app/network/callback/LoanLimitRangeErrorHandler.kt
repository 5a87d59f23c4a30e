/*
 * Forwards each NetworkError from the loan limit range and tenor request to the callback's
 * onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse

class LoanLimitRangeErrorHandler(val callback: ResponseCallback<LoanLimitRangeAndTenorResponse>) :
    (NetworkError) -> Unit {
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
