package app.clicklisteners

import android.widget.LinearLayout
import app.showcase.ShowcaseDialog
import com.teltatix.app.R
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity

class PaymentOptionsShower(val activity: PaymentMethodOnlineOrderActivity) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // Builds a showcase anchored to the payment-method row, with no skip label, closed by
        // touch, and no completion callback.
        ShowcaseDialog.Builder(activity).run {
            title = activity.getString(R.string.text_title_wt_order_payment_method)
            description = activity.getString(R.string.text_wording_wt_order_payment_method)
            anchor = activity.findViewById<LinearLayout>(R.id.ll_payment_method)
            gravity = 2
            anchorHorizontalPadding = 12
            anchorVerticalPadding = 14
            nextLabel = activity.getString(R.string.text_showcase_button_next)
            skipLabel = null
            radius = 3
            presenter = RecordingPresenter()
            priority = 5
            dismissOnTouch = true
            onCompleted = null
            // build() is the run block's result, so show() acts on the built dialog.
            build()
        }.show()
    }
}
