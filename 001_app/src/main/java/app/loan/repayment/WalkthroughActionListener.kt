/*
 * Handles the two walkthrough buttons on the loan fragment. onConfirm opens
 * RepaymentDetailActivity with the fragment's totalAmount in the "repayment_amount" extra and
 * tracks a pay-bills click. onDismiss only tracks a close click.
 */
package app.loan.repayment

import android.content.Intent
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment
import app.ui.bottomsheet.SheetDismissListener

class WalkthroughActionListener(private val fragment: LoanBridaBexFragment) :
    SheetDismissListener {
    override fun onConfirm() = with(fragment) {
        val amount = totalAmount
        // When the fragment has no activity, no screen opens, but the event below is still
        // tracked.
        activity?.let {
            startActivity(Intent(it, RepaymentDetailActivity::class.java).apply {
                putExtra("repayment_amount", amount)
            })
        }
        trackEvent(
            "Clicked Walkthrough Pay Bills",
            ""
        )
    }

    override fun onDismiss() = with(fragment) {
        trackEvent(
            "Clicked Walkthrough Close",
            "walkthrough_repayment_journey"
        )
    }
}
