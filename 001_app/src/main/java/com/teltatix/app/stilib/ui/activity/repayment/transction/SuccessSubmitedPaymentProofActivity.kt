/*
 * Shows a static result screen: it inflates its layout, hands this activity to separate listener
 * objects for the close frame and the back-home button, then logs one view event through the
 * inherited eventTracker.
 */
package com.teltatix.app.stilib.ui.activity.repayment.transction

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import paymentproof.BackHomeClickListener
import paymentproof.BaseEventTrackerActivity
import paymentproof.CloseClickListener

@AndroidEntryPoint
class SuccessSubmitedPaymentProofActivity : BaseEventTrackerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_submited_payment_proof)

        findViewById<FrameLayout>(R.id.close_button).setOnClickListener(CloseClickListener(this))
        findViewById<AppCompatButton>(R.id.back_home_button).setOnClickListener(BackHomeClickListener(this))

        // The view event is sent from onCreate, so it is logged again whenever the activity is
        // recreated, for example after rotation.
        eventTracker.trackAction(
            eventName = "Viewed_PaymentInProcess",
            action = "Pembayaran Dalam Proses Page"
        )
    }
}
