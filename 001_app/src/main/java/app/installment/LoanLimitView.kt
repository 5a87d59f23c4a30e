/*
 * Declares the screen methods the loan limit callbacks call on success, with one each for limit
 * range, last loan details, submit success and draft origination.
 */
package app.installment

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse

interface LoanLimitView : BaseView {
    fun showLoanLimitRange(response: LoanLimitRangeAndTenorResponse)
    fun showLastLoanDetails(data: LastLoanDetailsResponse.LastLoanDetailsData)
    fun showSubmitSuccess()
    fun showDraftOrigination(response: DraftOriginationBridaBexResponse)
}
