/*
 * Contract that the loan-limit screen implements so presenter callbacks can deliver results.
 * Progress and error handling come from BaseView, because the presenter and callbacks call
 * showProgress, hideProgress and handleError on it.
 */
package app.loanlimit

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel

interface LoanLimitView : BaseView {
    fun showLoanLimitRanges(loanLimitRangeAndTenorResponse: LoanLimitRangeAndTenorResponse)
    fun onSaveLimitClicked()
    fun onLastLoanDetails(lastLoanDetails: LastLoanDetailsResponse.LastLoanDetailsData)
    fun onSalesCodeDecision(salesCodeDecisionResponseModel: SalesCodeDecisionResponseModel)
    fun onDraftLoaded(draft: DraftOriginationBridaBexResponse)
}
