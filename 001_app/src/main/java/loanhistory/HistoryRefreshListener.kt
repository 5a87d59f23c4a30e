package loanhistory

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.fragment.repayment.history.HistoryLoanBridaBexFragment

/**
 * Pull to refresh on the loan history: reloads it and clears the spinner; with no presenter,
 * nothing is reloaded.
 */
class HistoryRefreshListener(private val fragment: HistoryLoanBridaBexFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter?.loadHistory()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).isRefreshing = false
    }
}
