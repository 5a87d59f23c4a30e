package util

import android.content.Context
import android.content.Intent
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity

/** Intents of the repayment screens. */
object IntentNavigator {
    /** The repayment detail for [amount] (read as "repayment_amount"). */
    fun repaymentDetail(context: Context, amount: Double): Intent =
        Intent(context, RepaymentDetailActivity::class.java).putExtra("repayment_amount", amount)

    /** Home, above any screens stacked on it. */
    fun homeIntent(context: Context): Intent =
        Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    fun home(context: Context): Intent = homeIntent(context)
}
