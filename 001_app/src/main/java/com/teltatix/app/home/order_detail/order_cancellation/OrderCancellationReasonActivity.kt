/*
 * Lets the user pick a reason for cancelling an order and submit it, then shows a success snackbar
 * whose callback leads home. onCreate builds the presenter from apiService and this view, inflates
 * the layout and checks the orderId extra. It then attaches listeners, each given this activity,
 * to the reason radio group, the continue button and the free-text field. isReasonValid answers
 * from the current radio choice and message text. onCancellationConfirmed is the
 * CancellationReasonView callback that disables the button and shows the snackbar.
 */
package com.teltatix.app.home.order_detail.order_cancellation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.ordercancel.CancelReasonCheckListener
import app.ordercancel.CancelSubmitListener
import app.ordercancel.CancellationReasonListener
import app.ordercancel.CancellationReasonPresenter
import app.ordercancel.CancellationReasonView
import app.ordercancel.HomeRedirectSnackbarCallback
import app.ordercancel.InjectableActivity
import app.textwatch.CallbackTextWatcher
import app.textwatch.textOf
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLog

@AndroidEntryPoint
class OrderCancellationReasonActivity : InjectableActivity<CancellationReasonPresenter>(), CancellationReasonView {

    companion object {
        const val NO_ID = 0
    }

    private val cachedViews = mutableMapOf<Int, View>()

    // Looks a view up by id once and keeps it for later calls
    fun getCachedView(@IdRes id: Int): View? {
        return cachedViews[id] ?: findViewById<View>(id)?.also { cachedViews[id] = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setContentView and before the orderId check, so the presenter exists
        // even when onCreate returns early.
        presenter = CancellationReasonPresenter(
                  apiService,
                  this
        )

        setContentView(R.layout.activity_order_cancellation_reason)
        setActionBarTitle(getString(R.string.reason_for_order_cancellation))
        enableHomeButton()

        // -1 stands for both a null intent and a missing extra, through the safe call and the
        // Elvis fallback.
        val orderId = intent?.getIntExtra("orderId", -1) ?: -1
        AppLog.logger.log("initViews: $orderId")
        // For an invalid id, only the alert is shown and onCreate returns. None of the listeners
        // below are attached, so the radio group, button and text field stay inert.
        if (orderId == -1) {
            showAlertDialog(this, message = "Invalid Order")
            return
        }

        (getCachedView(R.id.rg_cancellation) as RadioGroup).setOnCheckedChangeListener(
                CancelReasonCheckListener(
                        this
                )
        )
        (getCachedView(R.id.button_continue_cancellation) as AppCompatButton).setOnClickListener(
                CancelSubmitListener(
                        this,
                        orderId
                )
        )

        (getCachedView(R.id.et_cancel_reason_message) as AppCompatEditText).let {
            it.addTextChangedListener(
                CallbackTextWatcher(
                    CancellationReasonListener(this),
                    true
                )
            )
        }
    }

    override fun onCancellationConfirmed(){
        (getCachedView(R.id.button_continue_cancellation) as AppCompatButton).isEnabled = false
        // The callback is set inside apply before show, so HomeRedirectSnackbarCallback is in
        // place for the snackbar's whole lifecycle.
        val snack = TSnackbar.make(findViewById(android.R.id.content), getString(R.string.success_cancel_the_order), 0).apply {
            setCallback(HomeRedirectSnackbarCallback(this@OrderCancellationReasonActivity))
        }
        snack.view.apply {
            // Green background with white text. snackbar_text is the message TextView inside the
            // TSnackbar view.
            setBackgroundColor(ContextCompat.getColor(this@OrderCancellationReasonActivity, R.color.dark_green))
            (findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
        }
        snack.show()
    }

    // Any reason is valid except "other" with an empty message
    fun isReasonValid(): Boolean {
        // Example: a checked reason other than rb_etc returns true at once, without reading the
        // text field. With rb_etc checked and a message of "  ", the result is false, because
        // isNotBlank ignores whitespace.
        return (getCachedView(R.id.rg_cancellation) as RadioGroup?)?.checkedRadioButtonId != R.id.rb_etc ||
                (getCachedView(R.id.et_cancel_reason_message) as AppCompatEditText).textOf().isNotBlank()
    }
}
