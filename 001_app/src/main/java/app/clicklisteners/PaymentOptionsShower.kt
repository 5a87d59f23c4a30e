/*
 * Acts as a (Long) -> Unit callback: it ignores the tick and shows a cancelable showcase tooltip
 * on the payment-method layout, with texts from string resources.
 */
package app.clicklisteners

import android.widget.LinearLayout
import com.teltatix.app.R
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import showcase.ShowcaseTooltip

class PaymentOptionsShower(val activity: PaymentMethodOnlineOrderActivity) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        // build() is the last expression of run, so its result is what show() is called on.
        ShowcaseTooltip.Builder(activity).run {
            title = activity.getString(R.string.text_title_wt_order_payment_method)
            description = activity.getString(R.string.text_wording_wt_order_payment_method)
            targetView = activity.findViewById<LinearLayout>(R.id.ll_payment_method)
            gravity = 2
            padding = 12
            positiveText = activity.getString(R.string.text_showcase_button_next)
            negativeText = null
            cancelable = true
            listener = null
            build()
        }.show()
    }
}
