/*
 * Screen contract for the active loans list: beyond BaseView it receives the response metadata and
 * the loan list, either of which may be null.
 */
package app.loan.repayment

import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse
import app.base.BaseView

interface LoanRepaymentView : BaseView {

    fun showLoans(
            metaData: MultipleLoansRepaymentResponse.MetaData?,
            loans: MutableList<MultipleLoansRepaymentResponse.DataLoans>?
    )

}
