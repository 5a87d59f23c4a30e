package paymentmethod

import android.view.View
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity

/** Sends the repayment SMS to the member's own number. */
class SendRepaymentSmsListener(
    private val activity: RepaymentDetailActivity,
    private val phoneNumber: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter?.requestSms(phoneNumber)
    }
}
