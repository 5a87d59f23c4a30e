/*
 * Shows a waiting screen backed by a LoanWaitingApprovalPresenter that is built from the inherited
 * apiService and this view. Setup reads the shop name from preferences and the orderId and
 * orderStatus extras from the launching intent. A location permission request starts only for an
 * in-delivery order with a real id. The understand button and the swipe refresh hand their work to
 * listener objects that receive this activity. Back presses are swallowed by a registered callback
 * that does nothing. The presenter can ask for confirmationDialog to be closed after a 500 ms
 * delay.
 */
package com.teltatix.app.stilib.ui.activity.transaction.approval

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class LoanWaitingApprovalActivity : BasePresenterActivity<LoanWaitingApprovalPresenter>(),
    LoanWaitingApprovalView {

    /**
     * Created enabled (true) with an empty handler, so once registered it consumes each back press
     * and nothing happens.
     */
    class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * True for any status other than "IN_DELIVERY", including a null status when the extra is
     * missing.
     */
    var isNotInDelivery: Boolean = false
    /**
     * Cleared in onDestroy, so every access goes through a null check or a safe call.
     */
    var confirmationDialog: OrderConfirmationDialog? = null
    var helper: NavigationIntentFactory? = null
    val backCallback: BackCallback = BackCallback()

    /**
     * Does nothing while the screen is inactive or the dialog is absent or hidden; otherwise it
     * schedules a main-thread dismiss 500 ms later, and the subscription is handed to the
     * presenter's disposables so it can be cancelled with them.
     */
    override fun scheduleDialogDismiss() {
        if (!isScreenActive()) return

        if (confirmationDialog != null) {
            if (confirmationDialog?.isShowing!!) {
                val disposable = Observable.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe { confirmationDialog?.dismiss() }
                presenter?.disposables?.add(disposable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created first, before any view or callback below is set up.
        presenter = LoanWaitingApprovalPresenter(apiService, this)

        setContentView(R.layout.activity_waiting_for_approval)

        eventTracker.trackAction("viewed_WaitingLoanCreated", "screen for waiting loan created")

        findViewById<SwipeRefreshLayout>(R.id.swl_waiting_screen_container)
                .setColorSchemeResources(R.color.at_blue_500)

        findViewById<SwipeRefreshLayout>(R.id.swl_waiting_screen_container)
                .setOnRefreshListener(LoanWaitingApprovalListener(this))

        findViewById<AppCompatTextView>(R.id.tv_payment_to_store_in_progress).text =
                "Pembayaran ke ${preferences.preferences.getString("shopName", "")} sedang diproses"

        // -1 is the default when the extra is absent, so a status of "IN_DELIVERY" with no orderId
        // skips the permission request.
        val orderId = intent.getIntExtra("orderId", -1)
        val orderStatus = intent.getStringExtra("orderStatus")
        isNotInDelivery = orderStatus != "IN_DELIVERY"

        if (orderId != -1 && orderStatus == "IN_DELIVERY") {
            requestLocationPermission(
                    PermissionGrantedCallback(this, orderId),
                    PermissionCheckAgainCallback(this, orderId)
            )
        }

        // The listener gets orderId and orderStatus unchanged, so it may see -1 or a null status.
        findViewById<AppCompatButton>(R.id.button_understand)
                .setOnClickListener(UnderstandClickListener(this, orderId, orderStatus))

        // Disable hardware back button
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun hideConfirmProgress() {
        dismissProgressDialog()
    }

    override fun showConfirmProgress() {
        showProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the reference keeps the activity from holding the dialog, and any pending
        // dismiss timer then finds null.
        confirmationDialog = null
    }
}
