/*
 * Extends BaseView with showLoans, which accepts a nullable list of loan rows.
 */
package loanhistory

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.LoanV3Response

interface LoanHistoryView : BaseView {
    fun showLoans(data: List<LoanV3Response.DataLoans>?)
}
