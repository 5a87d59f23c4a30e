package payments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatix.app.R
import com.teltatix.app.home.loan.payment.PaymentFragment

/**
 * Pull-to-refresh on the payment list: reloads it and stops the spinner.
 */
class PaymentRefreshListener(private val fragment: PaymentFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadPayments()
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan)?.isRefreshing = false
    }
}
