package navigation

import android.content.Context
import android.content.Intent
import com.teltatix.app.home.loan.bridabex.repayment.method.PaymentMethodActivity

/**
 * Opens a repayment's payment (virtual account, amount, expiry) in PaymentMethodActivity under the
 * extras it reads.
 */
object NavigatorRouter {
    fun createIntent(
        context: Context,
        loanAmount: Double?,
        paymentId: String?,
        channel: String?,
        loanId: String?,
        repaymentAmount: Double?,
        expiredAt: String?,
        status: String?
    ): Intent = Intent(context, PaymentMethodActivity::class.java)
        .putExtra("total_payment_amount_to_pay", loanAmount ?: 0.0)
        .putExtra("paymentId", paymentId)
        .putExtra("repayment_channel", channel)
        .putExtra("loanId", loanId)
        .putExtra("repayment_amount", repaymentAmount ?: 0.0)
        .putExtra("payment_expired_at", expiredAt)
        .putExtra("status", status)
}
