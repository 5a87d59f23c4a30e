/*
 * Screen contract for LastLoanPresenter: besides the progress and error calls the presenter uses,
 * it receives the last transaction and the submission config.
 */
package loan.receipt

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse

interface LastLoanView : BaseView {
    fun showLastLoanTransaction(response: LastLoanTransactionResponse)
    fun showSubmissionConfig(config: SubmissionConfigResponse.SubmissionConfig)
}
