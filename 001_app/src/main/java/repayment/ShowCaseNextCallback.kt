package repayment

import android.view.View
import com.teltatix.app.home.loan.bridabex.repayment.method.RepaymentMethodSelectedActivity

/** The pay-button walkthrough's "next" button: tracked as a walkthrough click. */
class ShowCaseNextCallback(private val activity: RepaymentMethodSelectedActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.trackRepaymentEvent("Clicked Walkthrough Pay Now", "")
    }
}
