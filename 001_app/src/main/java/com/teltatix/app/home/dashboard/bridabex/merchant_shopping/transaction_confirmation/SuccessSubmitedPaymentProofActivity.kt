/*
 * Shows a static screen after a payment proof is submitted and records one view event when it is
 * created. The close button acts like the system back action. The home button starts the screen
 * that KycRouter.intentFor builds.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.transaction_confirmation

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import v8.KycRouter
import zb.TrackedActivity

@AndroidEntryPoint
class SuccessSubmitedPaymentProofActivity : TrackedActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_submited_payment_proof)

        val closeButton = findViewById<FrameLayout>(R.id.close_button)

        closeButton.setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatButton>(R.id.back_home_button).setOnClickListener {
            startActivity(KycRouter.intentFor(this))
            // Finishing here takes this screen off the back stack, so pressing back from the home
            // screen cannot return to it.
            finish()
        }
        eventTracker.trackEvent("Viewed_PaymentInProcess", "Pembayaran Dalam Proses Page")
    }
}
