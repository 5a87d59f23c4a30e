package com.teltatix.app.stilib.ui.activity.transaction.approval

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseDialogActivity
import app.base.LocationPermissionFragment
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog
import dagger.hilt.android.AndroidEntryPoint
import loanapproval.BasePresenterActivity
import loanapproval.LoanWaitingApprovalPresenter
import loanapproval.LoanWaitingApprovalView
import loanapproval.PermissionCheckAgainCallback
import loanapproval.PermissionGrantedCallback
import loanapproval.UnderstandClickListener
import app.navigation.NavigationIntentFactory
import app.hilt.wiring.LoanWaitingApprovalListener
import java.util.concurrent.TimeUnit
import xv.l_2
import yv.a_2

@AndroidEntryPoint
class LoanWaitingApprovalActivity : BasePresenterActivity<LoanWaitingApprovalPresenter>(),
    LoanWaitingApprovalView {

    /**
     * Registered enabled with an empty body, so back presses are consumed while it stays attached.
     */
    class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    var isNotInDelivery: Boolean = false
    var confirmationDialog: OrderConfirmationDialog? = null
    var helper: NavigationIntentFactory? = null
    val backCallback: BackCallback = BackCallback()

    /**
     * Does nothing when the screen is inactive or no confirmation dialog is currently showing.
     */
    override fun scheduleDialogDismiss() {
        if (!isScreenActive()) return

        if (confirmationDialog != null) {
            if (confirmationDialog?.isShowing!!) {
                val disposable = l_2.timer(500L, TimeUnit.MILLISECONDS, a_2.a())
                        .subscribe { confirmationDialog?.dismissDialog() }
                presenter?.disposables?.a(disposable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoanWaitingApprovalPresenter(apiService, this)

        setContentView(R.layout.activity_waiting_for_approval)

        eventTracker.trackAction("viewed_WaitingLoanCreated", "screen for waiting loan created")

        findViewById<SwipeRefreshLayout>(R.id.swl_waiting_screen_container)
                .setColorSchemeResources(R.color.at_blue_500)

        findViewById<SwipeRefreshLayout>(R.id.swl_waiting_screen_container)
                .setOnRefreshListener(LoanWaitingApprovalListener(this))

        // Falls back to an empty shop name when none is stored.
        findViewById<AppCompatTextView>(R.id.tv_payment_to_store_in_progress).text =
                "Pembayaran ke ${preferences.sharedPreferences.getString("shopName", "")} sedang diproses"

        // -1 marks a missing orderId extra; the location permission request below is skipped in
        // that case.
        val orderId = intent.getIntExtra("orderId", -1)
        val orderStatus = intent.getStringExtra("orderStatus")
        // A missing (null) orderStatus also counts as not in delivery.
        isNotInDelivery = orderStatus != "IN_DELIVERY"

        // Location permission is requested only for an in-delivery order with a known id; both
        // callbacks receive that id.
        if (orderId != -1 && orderStatus == "IN_DELIVERY") {
            LocationPermissionFragment.requestLocationPermission(
                    this,
                    PermissionCheckAgainCallback(this, orderId),
                    PermissionGrantedCallback(this, orderId)
            )
        }

        // The listener gets orderId and orderStatus as read, including -1 and null.
        findViewById<AppCompatButton>(R.id.button_understand)
                .setOnClickListener(UnderstandClickListener(this, orderId, orderStatus))

        // Disable hardware back button
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onBackToHome() {
        dismissProgressDialog()
    }

    override fun onLoadFailed() {
        BaseDialogActivity.showProgressDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // scheduleDialogDismiss treats a null dialog as nothing to dismiss.
        confirmationDialog = null
    }
}
