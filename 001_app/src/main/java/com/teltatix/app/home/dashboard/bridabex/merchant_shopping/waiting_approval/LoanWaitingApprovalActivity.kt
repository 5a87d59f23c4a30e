/*
 * Shows a waiting-for-approval screen for a shop payment. It is wired to a
 * LoanWaitingApprovalPresenter, which calls back through the LoanWaitingApprovalView methods for
 * loading and dialog dismissal. onCreate reads the order id and status from the launching intent,
 * and only an in-delivery order with an id gets an OrderConfirmationDialog bound to a
 * ConfirmationCallback built from this activity and that id. The shown dialog is kept in
 * confirmationDialog so that scheduleDialogDismiss can close it later and onDestroy can drop it.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.waiting_approval

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import presentation.BasePresenterActivity
import presentation.ButtonClickHandler
import presentation.ConfirmationCallback
import presentation.LoanWaitingApprovalPresenter
import presentation.LoanWaitingApprovalView
import presentation.RefreshHandler
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivityWithoutPermissions
import com.teltatix.app.network.model.response.OrderStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_waiting_for_approval.*
import java.util.concurrent.TimeUnit
import yw.k_2
import zw.a_2

@AndroidEntryPoint
class LoanWaitingApprovalActivity : BasePresenterActivity<LoanWaitingApprovalPresenter>(),
    LoanWaitingApprovalView {
    /**
     * True for any status other than IN_DELIVERY, including a missing extra, and passed to the
     * dialog as both its swiped and cancelable flags.
     */
    var notInDelivery: Boolean = false
    private val backPressedBlocker = BackPressedBlocker()
    private var confirmationDialog: OrderConfirmationDialog? = null

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        BaseActivityWithoutPermissions.showProgressDialog(this)
    }

    /**
     * Does nothing unless the activity state is valid and the current dialog is marked shown. The
     * timer callback reads confirmationDialog only when it fires 500 ms later, so it closes
     * whichever dialog is held then, and nothing if onDestroy has already cleared the field.
     */
    override fun scheduleDialogDismiss() {
        if (!isValidActivityState())
            return

        confirmationDialog?.let { dialog ->
            if (dialog.isShown) {
                // dismiss whatever dialog is current once the delay has passed
                val disposable = k_2.timer(
                    500,
                    TimeUnit.MILLISECONDS,
                    a_2.a()
                ).subscribe { confirmationDialog?.dismiss() }
                presenter?.disposables?.b(disposable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoanWaitingApprovalPresenter(apiService, this)
        setContentView(R.layout.activity_waiting_for_approval)
        eventTracker.trackEvent("viewed_WaitingLoanCreated", "screen for waiting loan created")
        swl_waiting_screen_container.setColorSchemeResources(R.color.at_blue_500)
        swl_waiting_screen_container.setOnRefreshListener(RefreshHandler(this))
        tv_payment_to_store_in_progress.text = "Pembayaran ke ${getPreferences().sharedPreferences.getString("shopName", "")} sedang diproses"
        // -1 is the fallback when no id was passed, and it keeps the confirmation prompt from
        // being built.
        val orderId = intent.getIntExtra("orderId", -1)
        val orderStatus = intent.getStringExtra("orderStatus")
        notInDelivery = orderStatus != OrderStatus.IN_DELIVERY.name
        // In this branch notInDelivery is always false, so the dialog shows its swipe button and
        // cannot be cancelled. The local function is recursive: the second callback given to
        // requestLocationPermission runs the whole prompt again.
        if (orderId != -1 && orderStatus == OrderStatus.IN_DELIVERY.name) {
            fun promptForOrderConfirmation() {
                requestLocationPermission(
                    {
                        val confirmationTitle = getString(R.string.text_title_delivery_confirmation)
                        val confirmationWording =
                            getString(R.string.text_wording_delivery_confirmation)
                        confirmationDialog = OrderConfirmationDialog.Factory.newInstance(confirmationTitle, confirmationWording, notInDelivery, notInDelivery, ConfirmationCallback(this, orderId))
                        confirmationDialog?.let { dialog ->
                            val transaction = supportFragmentManager.beginTransaction()
                            // Any fragment already under this tag is removed in the same
                            // transaction, so repeated prompts leave one dialog attached.
                            // commitAllowingStateLoss lets the commit run even after state was
                            // saved, and isShown is set afterwards because scheduleDialogDismiss
                            // checks it.
                            supportFragmentManager.findFragmentByTag("ListPickerDialog")?.let { transaction.remove(it) }
                            transaction.add(dialog, "ListPickerDialog")
                            transaction.commitAllowingStateLoss()
                            dialog.isShown = true
                        }
                    },
                    {promptForOrderConfirmation()},
                    false
                )
            }
            promptForOrderConfirmation()
        }

        button_understand.setOnClickListener(
            ButtonClickHandler(orderId, orderStatus, this)
        )
        onBackPressedDispatcher.addCallback(
            this, backPressedBlocker
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        confirmationDialog = null
    }

    /**
     * Enabled from construction with an empty handler, so it consumes every back press routed
     * through this activity's dispatcher.
     */
    class BackPressedBlocker : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

}
