/*
 * Shows the result of a submitted order, taking everything it needs from the intent that launched
 * it. onCreate logs an analytics event, switches a view flipper to the success or failure page,
 * fills in the date and supplier, and opens a feedback dialog on a fresh launch when an order id
 * is present. Back navigation is replaced by restarting the home screen in a cleared task, and
 * onDestroy hands a flush to the Mixpanel callback.
 */
package com.teltatix.app.home.cart.add_item_product.submitresult

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.orders.OnlineOrderAnalytics
import app.orders.OnlineOrderTracker
import app.di20.SubmitResultMixpanelCallback
import com.teltatix.app.R
import app.binding2.SubmitOrderResultBinding
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.CommonHelpers.viewBindingOf
import javax.inject.Inject
import app.cart.ResultClickListener
import app.cart.SubmitResultActivityBase

@AndroidEntryPoint
class SubmitResultItemProductActivity : SubmitResultActivityBase() {

    private val binding by viewBindingOf(SubmitOrderResultBinding::bind)
    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics

    /**
     * Defaults to true, so an intent without this extra shows the success page.
     */
    private val isSuccess : Boolean by lazy { intent.getBooleanExtra("is_success", true) }

    /**
     * -1 marks a missing order id, and in that case no feedback dialog is shown.
     */
    private val orderId : Int by lazy { intent.getIntExtra("orderId", -1) }

    private val isPosTempoOrder : Boolean by lazy { intent.getBooleanExtra("isPosTempoOrder", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_order_result)

        (onlineOrderAnalytics as OnlineOrderTracker).trackOnlineOrder("viewed_success_order_screen")

        with(binding) {
            if (isSuccess) {
                // Example: with isPosTempoOrder false the subtitle is empty and the title uses the
                // alternate string.
                successLayout.orderPlacedSubTitleTextView.text = if (isPosTempoOrder) getString(R.string.order_item_successfully_subtitle) else ""
                successLayout.orderPlacedTitleTextView.text = if (isPosTempoOrder) getString(R.string.order_item_successfully_title) else getString(R.string.order_item_successfully_title_alt)
                viewFlipper.displayedChild = 0
            } else {
                viewFlipper.displayedChild = 1
            }
            viewOrderButton.setOnClickListener(ResultClickListener(this@SubmitResultItemProductActivity, 0))

            val shoppingDate = intent.getStringExtra("scheduledDate") ?: ""
            // Falls back first to the supplier name saved in preferences, then to an empty string.
            val supplierName = intent.getStringExtra("supplierName")
                ?: preferences.sharedPreferences.getString("supplierName", null) ?: ""
            shoppingDateTextView.text = shoppingDate
            supplierNameTextView.text = supplierName
        }

        // The null check on savedInstanceState keeps a second dialog from appearing after
        // recreation, because the fragment manager restores the one already shown.
        if (orderId != -1 && savedInstanceState == null) {
            OrderFeedbackDialog().apply {
                arguments = Bundle().apply { putInt("orderId", orderId) }
            }.show(supportFragmentManager, "OrderFeedbackDialog")
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Flush pending Mixpanel events before the screen goes away
        featureFlagConfig.mixPanel(lifecycleScope, SubmitResultMixpanelCallback({ flush() }, this))
        super.onDestroy()
    }

    private val backPressedCallback: OnBackPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startActivity(Intent(this@SubmitResultItemProductActivity, HomeActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK removes this screen and everything beneath it,
                // so going back cannot return to the result page.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }
    }
}
