/*
 * Forwards each LoanLimitRangeAndTenorResponse unchanged to the callback's onSuccess; the callback
 * is a public val, so holders of this handler can read it.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse

class LoanLimitRangeSuccessHandler(val callback: ResponseCallback<LoanLimitRangeAndTenorResponse>) :
    (LoanLimitRangeAndTenorResponse) -> Unit {
    override fun invoke(response: LoanLimitRangeAndTenorResponse) {
        callback.onSuccess(response)
    }
}
