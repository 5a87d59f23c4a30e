/*
 * Shows one order's details and changes the screen to match the order's status, acting as the view
 * side of OrderDetailsPresenter. onCreate and refreshOrder hide the body, reset listeners and call
 * presenter.getOrderEntry(). showOrderEntry then requests the details for the orderId intent
 * extra. showOrderDetails fills the price breakdown, delivery section and item list, and then
 * hands status-specific views to applyOrderStatus. Values copied from the latest details
 * (scheduleId, currentOrderId, supplierName and scheduleDate) are read later by the reschedule and
 * reorder flows. A CountdownController may run for confirmed isPosTempoOrder orders; it is stopped
 * on every refresh and in onDestroy.
 */
package com.teltatix.app.home.order_detail

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog
import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.OrderStatus
import com.teltatix.app.network.model.response.OrderUnitResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog
import com.blankj.utilcode.util.Utils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import dagger.hilt.android.AndroidEntryPoint
import app.dates.DateParser
import app.ui.decoration.DrawableDividerDecoration
import utils.formatAmount
import utils.formatDate
import utils.formatPrice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import app.lambdas.ErrorLogger
import app.cart.listeners.CheckoutClickListener
import app.cart.listeners.MultiActionClickListener
import app.cart.listeners.DismissOrReturnClickListener
import app.cart.listeners.TooltipClickListener
import logging.AppLog
import app.di20.BaseActivity3
import app.orderdetail.BackToCartCallback
import app.orderdetail.CashGuideShowcase
import app.orderdetail.HiltBaseActivity
import app.orderdetail.OrderActionClickListener
import app.orderdetail.OrderDetailsPresenter
import app.orderdetail.OrderDetailsView
import app.orderdetail.OrderRefreshListener
import app.orderdetail.OrderUnitAdapter
import app.orderdetail.RejectOrderClickListener
import app.orderdetail.SectionOrDatePickerClickListener
import app.timer.CountdownController
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements OrderDetailsView so the presenter can deliver results, and
 * ChangeScheduleBottomSheetDialog.DateSelectListener so the reschedule dialog can report the
 * picked date through onDateSelected.
 */
@AndroidEntryPoint
class OrderDetailsActivity : HiltBaseActivity<OrderDetailsPresenter>(), OrderDetailsView,
    ChangeScheduleBottomSheetDialog.DateSelectListener {

    /**
     * Dismissed in hideProgress once receipt of goods is confirmed; when it is null there is
     * nothing to close.
     */
    var confirmationDialog: OrderConfirmationDialog? = null
    /**
     * Created on the first showOrderDetails and kept across refreshes; isInitialized is checked
     * there before it is assigned.
     */
    lateinit var orderItemsAdapter: OrderUnitAdapter
    /**
     * Copied from every details response and sent back in the ScheduleRequest that onDateSelected
     * builds; it stays null until the first details arrive.
     */
    var scheduleId: Int? = null
    /**
     * Set from the order info in showOrderDetails and passed as the supplierName extra when a
     * reorder opens FinalCartActivity; an empty string is sent if it was never set.
     */
    var supplierName: String? = null
    /**
     * Set to true only by hideProgress and returned in the result bundle from onBackPressed, so
     * the calling screen can tell that the order reached success while this screen was open.
     */
    var orderMovedToSuccess = false
    /**
     * The order date, or the newly scheduled date, as yyyy-MM-dd. It is written by
     * showOrderDetails and showScheduledSubmit and handed to the reschedule dialog in
     * showHolidays.
     */
    var scheduleDate: String? = null
    /**
     * The order id from the latest details response, sent with the schedule request; separate from
     * orderId, which comes from the launching intent.
     */
    var currentOrderId: Int? = null
    /**
     * Replaced each time a confirmed isPosTempoOrder order is rendered; the old one is stopped
     * first so only one timer writes to the message banner.
     */
    var countdownController: CountdownController? = null

    /**
     * Read once from the launching intent; it is -1 when the extra is missing, and refreshOrder
     * and showOrderEntry both reject that value with an error dialog.
     */
    val orderId: Int by lazy { intent.getIntExtra("orderId", -1) }

    /**
     * Cleared and refilled on each showHolidays call; a holiday without a date is stored as an
     * empty string.
     */
    var holidayDates = arrayListOf<String>()

    /**
     * Every view accessor below calls findViewById on each access instead of caching, so none of
     * them may be read before setContentView runs in onCreate.
     */
    val button_action: AppCompatButton get() = findViewById(R.id.button_action)
    val button_order_reject_cancel: AppCompatButton get() = findViewById(R.id.button_order_reject_cancel)
    val swipe_to_refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.swipe_to_refresh_layout)
    val rv_order_items: RecyclerView get() = findViewById(R.id.rv_order_items)
    val tv_awan_tempo_payment: TextView get() = findViewById(R.id.tv_awan_tempo_payment)
    val tv_cash_payment: TextView get() = findViewById(R.id.tv_cash_payment)
    val tv_delivery_address: TextView get() = findViewById(R.id.tv_delivery_address)
    val tv_delivery_type: TextView get() = findViewById(R.id.tv_delivery_type)
    val tv_invoice_number: TextView get() = findViewById(R.id.tv_invoice_number)
    val tv_message: TextView get() = findViewById(R.id.tv_message)
    val tv_payment_type: TextView get() = findViewById(R.id.tv_payment_type)
    val tv_return_credit_value: TextView get() = findViewById(R.id.tv_return_credit_value)
    val tv_return_number: TextView get() = findViewById(R.id.tv_return_number)
    val tv_shopping_date: TextView get() = findViewById(R.id.tv_shopping_date)
    val tv_subtotal_amount: TextView get() = findViewById(R.id.tv_subtotal_amount)
    val tv_supplier: TextView get() = findViewById(R.id.tv_supplier)
    val tv_supplier_discount_amount: TextView get() = findViewById(R.id.tv_supplier_discount_amount)
    val tv_tax_amount: TextView get() = findViewById(R.id.tv_tax_amount)
    val tv_total_estimated_price: TextView get() = findViewById(R.id.tv_total_estimated_price)
    val tv_voucher_discount_amount: TextView get() = findViewById(R.id.tv_voucher_discount_amount)
    val returnAmountTextView: TextView get() = findViewById(R.id.returnAmountTextView)
    val cl_message_root: View get() = findViewById(R.id.cl_message_root)
    val cl_non_image_estimate_breakup: View get() = findViewById(R.id.cl_non_image_estimate_breakup)
    val iv_delivery_type_accepted_label: View get() = findViewById(R.id.iv_delivery_type_accepted_label)
    val iv_delivery_type_rejected_label: View get() = findViewById(R.id.iv_delivery_type_rejected_label)
    val iv_order_loan_trx_approval_pending: View get() = findViewById(R.id.iv_order_loan_trx_approval_pending)
    val iv_order_status_confirmation_in_delivery: View get() = findViewById(R.id.iv_order_status_confirmation_in_delivery)
    val iv_order_status_confirmation_pending: View get() = findViewById(R.id.iv_order_status_confirmation_pending)
    val iv_order_status_confirmation_processed: View get() = findViewById(R.id.iv_order_status_confirmation_processed)
    val iv_order_status_confirmation_success: View get() = findViewById(R.id.iv_order_status_confirmation_success)
    val iv_order_status_placed: View get() = findViewById(R.id.iv_order_status_placed)
    val iv_order_status_pos_tempo_placed: View get() = findViewById(R.id.iv_order_status_pos_tempo_placed)
    val iv_order_status_pos_tempo_processed: View get() = findViewById(R.id.iv_order_status_pos_tempo_processed)
    val iv_order_status_pos_tempo_success: View get() = findViewById(R.id.iv_order_status_pos_tempo_success)
    val iv_shopping_details_down_arrow: View get() = findViewById(R.id.iv_shopping_details_down_arrow)
    val iv_shopping_details_top_arrow: View get() = findViewById(R.id.iv_shopping_details_top_arrow)
    val l_order_progress: View get() = findViewById(R.id.l_order_progress)
    val l_processing_the_photos: View get() = findViewById(R.id.l_processing_the_photos)
    val layout_info: View get() = findViewById(R.id.layout_info)
    val ll_bridabex_estimate: View get() = findViewById(R.id.ll_bridabex_estimate)
    val ll_cash_estimate: View get() = findViewById(R.id.ll_cash_estimate)
    val ll_delivery_address: View get() = findViewById(R.id.ll_delivery_address)
    val ll_discount_voucher: View get() = findViewById(R.id.ll_discount_voucher)
    val ll_return_credits: View get() = findViewById(R.id.ll_return_credits)
    val ll_supplier_agrees_to_send_order: View get() = findViewById(R.id.ll_supplier_agrees_to_send_order)
    val ll_supplier_cancel_to_send_order: View get() = findViewById(R.id.ll_supplier_cancel_to_send_order)
    val ll_supplier_discount: View get() = findViewById(R.id.ll_supplier_discount)
    val ll_tax: View get() = findViewById(R.id.ll_tax)
    val nsv_body: View get() = findViewById(R.id.nsv_body)
    val returnAmountGroup: View get() = findViewById(R.id.returnAmountGroup)
    val returnInfoImageView: View get() = findViewById(R.id.returnInfoImageView)
    val tv_delivery_type_title: View get() = findViewById(R.id.tv_delivery_type_title)
    val tv_invoice_number_label: View get() = findViewById(R.id.tv_invoice_number_label)
    val tv_order_status_confirmation_failed: View get() = findViewById(R.id.tv_order_status_confirmation_failed)
    val tv_return_number_label: View get() = findViewById(R.id.tv_return_number_label)
    val tv_total_estimated_heading: View get() = findViewById(R.id.tv_total_estimated_heading)
    val tv_total_heading: View get() = findViewById(R.id.tv_total_heading)
    val view_10: View get() = findViewById(R.id.view_10)
    val view_marker: View get() = findViewById(R.id.view_marker)

    // On a successful result, reopens the home screen on the cart tab
    val cartTabLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both launchers are registered as field initializers because
                // registerForActivityResult has to be called before the activity is started.
                val intent = Intent(this, HomeActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the current task before HomeActivity
                // starts, so home becomes the task's only screen; finish() also closes this
                // instance explicitly.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("cartTab", true)
                startActivity(intent)
                finish()
            }
        }

    // On a successful result, reloads the order
    val refreshLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // refreshOrder hides the body and restarts the load chain, so stale status views
                // are not shown while the new details load.
                refreshOrder()
            }
        }

    /**
     * Renders one details response. It returns at once when data is null, leaving the body hidden
     * as refreshOrder left it. abstractOrderList supplies the list rows, while the order's own
     * orderItem only decides whether the list is updated and shown. Amounts and delivery views are
     * filled first; applyOrderStatus then applies the status-specific views, and hideLoading is
     * called once the views are filled.
     */
    public override fun showOrderDetails(
        orderDetailsByIdResponse: OrderDetailsByIdResponse,
        abstractOrderList: ArrayList<*>?
    ) {
        val data = orderDetailsByIdResponse.data ?: return
        scheduleId = data.scheduleId
        currentOrderId = data.orderId

        nsv_body.visibility = View.VISIBLE
        button_action.visibility = View.VISIBLE
        // Reusing the adapter means swipe-to-refresh only swaps items instead of rebuilding the
        // list.
        if (!::orderItemsAdapter.isInitialized)
            orderItemsAdapter = OrderUnitAdapter(this)

        rv_order_items.setHasFixedSize(true)
        rv_order_items.adapter = orderItemsAdapter
        with(data.orderItem) {
            // When orderItem is null or empty, the adapter keeps whatever rows it had; the list is
            // then hidden below.
            if (isNullOrEmpty())
                return@with
            // Only the OrderUnitResponse elements of abstractOrderList become rows and other
            // element types are dropped; a null list gives an empty adapter.
            orderItemsAdapter.items = abstractOrderList.orEmpty().filterIsInstance<OrderUnitResponse>()
            orderItemsAdapter.notifyDataSetChanged()
        }
        // Checking the count keeps repeated refreshes from stacking one more divider decoration on
        // every load.
        if (rv_order_items.itemDecorationCount == 0)
            rv_order_items.addItemDecoration(DrawableDividerDecoration(ContextCompat.getDrawable(this, R.drawable.divider)))

        // == true turns a null orderItem into false, so a missing list hides the RecyclerView just
        // like an empty one.
        rv_order_items.visibility = if(data.orderItem?.isNotEmpty() == true) View.VISIBLE
            else View.GONE

        // Null when orderInfo or orderDate is missing, which clears the shopping date text further
        // down.
        val shoppingDate = data.orderInfo?.orderDate?.let { formatDate("EEE, d MMM yyyy", it) }

        // Missing credits count as 0.0, which keeps the return-credit row hidden.
        val totalCredits = data.orderEstimate?.purchaseDetails?.totalCredits ?: 0.0
        // Kept nullable on purpose: null hides the tax row, and it is added to the total as 0.0.
        val totalTax = data.orderEstimate?.totalEstimate?.taxAmount
        val totalEstimatedPrice = (data.orderEstimate?.totalEstimate?.totalAmount ?: 0.0)

        // Errors while filling the invoice and return fields are logged and swallowed, so the rest
        // of the screen still renders.
        try {
            tv_invoice_number.visibility =
                if (data.invoiceNumber != null) View.VISIBLE else View.GONE
            tv_invoice_number_label.visibility =
                if (data.invoiceNumber != null) View.VISIBLE else View.GONE
            tv_return_number.visibility =
                if (data.returnNumber != null) View.VISIBLE else View.GONE
            tv_return_number_label.visibility =
                if (data.returnNumber != null) View.VISIBLE else View.GONE

            // Shown only for a non-null, non-zero returned amount; for example, 0.0 hides the
            // group while 2500.0 shows it.
            returnAmountGroup.visibility =
                if (data.returnedAmount != null && data.returnedAmount != 0.0) View.VISIBLE else View.GONE
            returnAmountTextView.text = data.returnedAmount.formatPrice

            tv_invoice_number.text = data.invoiceNumber
            tv_return_number.text = data.returnNumber
        } catch (e: Throwable) {
            AppLog.e("AndroidExt $e")
        }

        tv_shopping_date.text = shoppingDate
        tv_supplier.text = data.orderInfo?.supplierName ?: ""
        tv_payment_type.text = data.orderInfo?.methodType ?: ""
        tv_subtotal_amount.text =
            data.orderEstimate?.purchaseDetails?.netAmount?.formatPrice
        // A tax of 0.0 still shows the row; only a missing taxAmount hides it.
        ll_tax.visibility = if (totalTax != null) View.VISIBLE else View.GONE
        if (ll_tax.visibility == View.VISIBLE) {
            tv_tax_amount.text = totalTax?.formatPrice
        }
        // With no discount object, the voucher field shows discountAmount plus totalCredits, with
        // missing parts counted as 0.0; for example, 5000.0 and 2000.0 show 7000.0.
        if (data.orderEstimate?.discount == null) {
            tv_voucher_discount_amount.text =
                ((data.orderEstimate?.purchaseDetails?.discountAmount ?: 0.0) + (data.orderEstimate?.purchaseDetails?.totalCredits
                    ?: 0.0))
                    .formatAmount
        } else {
            // With a discount object, the promotion discount is shown only when it is non-null and
            // non-zero.
            val discountVoucherAmount = data.orderEstimate?.discount?.promotion?.discount
            ll_discount_voucher.visibility =
                if (discountVoucherAmount != null && discountVoucherAmount != 0.0) View.VISIBLE else View.GONE
            if (ll_discount_voucher.visibility == View.VISIBLE) {
                tv_voucher_discount_amount.text = discountVoucherAmount?.formatAmount
            }
        }
        // The supplier invoice discount follows the same rule: its row is hidden when the value is
        // missing or 0.0.
        val discountSupplierAmount = data.orderEstimate?.discount?.invoice?.discount
        ll_supplier_discount.visibility =
            if (discountSupplierAmount != null && discountSupplierAmount != 0.0) View.VISIBLE else View.GONE
        if (ll_supplier_discount.visibility == View.VISIBLE) {
            tv_supplier_discount_amount.text = discountSupplierAmount?.formatAmount
        }
        // Total equals totalAmount plus taxAmount, each defaulting to 0.0; for example, 100000.0
        // and 11000.0 show 111000.0.
        tv_total_estimated_price.text =
            (totalEstimatedPrice + (totalTax ?: 0.0)).formatPrice
        // Credits are shown with a leading minus as a deduction; zero or a negative value hides
        // the row.
        if (totalCredits > 0) {
            ll_return_credits.visibility = View.VISIBLE
            tv_return_credit_value.text =
                "-${totalCredits.formatPrice}"
        } else {
            ll_return_credits.visibility = View.GONE
        }
        tv_awan_tempo_payment.text =
            data.orderEstimate?.totalEstimate?.bridabexAmount?.formatPrice
        tv_cash_payment.text =
            data.orderEstimate?.totalEstimate?.cashAmount?.formatPrice
        tv_message.text = data.orderDescription ?: ""
        // Each payment split row appears only for an amount above 0; a null amount counts as 0.0.
        ll_bridabex_estimate.visibility =
            if ((data.orderEstimate?.totalEstimate?.bridabexAmount ?: 0.0) > 0) View.VISIBLE else View.GONE
        ll_cash_estimate.visibility =
            if ((data.orderEstimate?.totalEstimate?.cashAmount ?: 0.0) > 0) View.VISIBLE else View.GONE
        // This runs after the voucher branches above, so it decides the final visibility of
        // ll_discount_voucher from purchaseDetails.discountAmount alone, replacing the
        // promotion-based visibility set earlier.
        ll_discount_voucher.visibility = if ((data.orderEstimate?.purchaseDetails?.discountAmount
                ?: 0.0) > 0
        ) View.VISIBLE else View.GONE
        // Called after the common fields are filled, so the status rules can change button and
        // banner state set earlier.
        applyOrderStatus(data)

        val deliveryData = orderDetailsByIdResponse.data
        // An exact, case-sensitive match; any other requested type, including null, hides the
        // whole delivery section.
        val delivery = deliveryData?.requestedDeliveryType == "DELIVERY"
        tv_delivery_type_title.visibility = if (delivery) View.VISIBLE else View.GONE
        tv_delivery_type.visibility = if (delivery) View.VISIBLE else View.GONE
        view_10.visibility = if (delivery) View.VISIBLE else View.GONE

        // The accepted and rejected labels appear only for delivery requests whose status is past
        // IMAGE_DRAFT and PLACED. For example, requested DELIVERY, actual PICK_UP and status
        // CONFIRMED shows the rejected label.
        iv_delivery_type_accepted_label.visibility = if(delivery && deliveryData?.deliveryType == "DELIVERY"
            && deliveryData?.status != OrderStatus.IMAGE_DRAFT.name &&
            deliveryData?.status != OrderStatus.PLACED.name) View.VISIBLE else View.GONE

        iv_delivery_type_rejected_label.visibility = if(delivery && deliveryData?.deliveryType == "PICK_UP"
            && deliveryData?.status != OrderStatus.IMAGE_DRAFT.name &&
            deliveryData?.status != OrderStatus.PLACED.name) View.VISIBLE else View.GONE

        ll_delivery_address.visibility = if(delivery) View.VISIBLE else View.GONE

        // Uses the same conditions as the two labels above: the agree row pairs with an actual
        // DELIVERY and the cancel row with PICK_UP.
        ll_supplier_agrees_to_send_order.visibility = if(delivery && deliveryData?.deliveryType == "DELIVERY" &&
            deliveryData?.status != OrderStatus.IMAGE_DRAFT.name &&
            deliveryData?.status != OrderStatus.PLACED.name) View.VISIBLE else View.GONE

        ll_supplier_cancel_to_send_order.visibility = if(delivery && deliveryData?.deliveryType == "PICK_UP"
            && deliveryData?.status != OrderStatus.IMAGE_DRAFT.name &&
            deliveryData?.status != OrderStatus.PLACED.name) View.VISIBLE else View.GONE

        tv_delivery_address.text = deliveryData?.deliveryAddress

        // The raw requested type is used only when the row is already hidden by the delivery check
        // above.
        tv_delivery_type.text = if(delivery) getString(R.string.sent_delivery) else deliveryData?.requestedDeliveryType

        // The listener is rebuilt with every response, so it holds the latest details rather than
        // those from an earlier load.
        button_action.setOnClickListener(OrderActionClickListener(0, this, orderDetailsByIdResponse))

        supplierName = data.orderInfo?.supplierName
        // Stored as yyyy-MM-dd in the default locale for the reschedule dialog; it is null when
        // orderDate is missing.
        scheduleDate = data.orderInfo?.orderDate?.let {
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(it)
        }

        // Called only after all views are filled, so the loading state ends when the data is
        // already visible.
        hideLoading()

        // Replaces the MultiActionClickListener that refreshOrder attached, but only for
        // isPosTempoOrder orders. Other orders keep the refresh-time listener, so refreshOrder has
        // to run before this method.
        if (orderDetailsByIdResponse.data?.isPosTempoOrder == true) {
            button_order_reject_cancel.setOnClickListener(
                RejectOrderClickListener(
                    this,
                    orderDetailsByIdResponse
                )
            )
        }
    }

    /**
     * Shows the newly scheduled date using the same two formats as showOrderDetails, then shows a
     * success tooltip above the progress view.
     */
    public override fun showScheduledSubmit(scheduleResponse: SchedulledSubmitResponse) {
        val shoppingDate =
            scheduleResponse.data?.scheduledTime?.let { formatDate("EEE, d MMM yyyy", it) }
        scheduleDate = scheduleResponse.data?.scheduledTime?.let {
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(it)
        }
        tv_shopping_date.text = shoppingDate
        val balloonBuilder = Balloon.Builder(this)
            .setLayout(R.layout.layout_tooltip_schedule_change_success)
            .setArrowSize(0)
            .setAlpha(0.95f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setPaddingLeft(10)
            .setPaddingRight(10)
            .setPaddingTop(10)
            .setCornerRadius(0f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setDismissWhenTouchOutside(true)
        balloonBuilder.build()
        val balloon = balloonBuilder.build()
        // The dismiss is posted for 2000 ms later before the balloon is shown; a touch outside can
        // close it sooner.
        Handler(Looper.getMainLooper()).postDelayed({ balloon.dismiss() }, 2000)
        balloon.showAlignTop(l_order_progress)
    }

    /**
     * Marks the order as moved to success for the back result, closes the confirmation dialog,
     * reloads the order and shows a green top snackbar.
     */
    public override fun hideProgress() {
        orderMovedToSuccess = true
        confirmationDialog?.dismiss()
        refreshOrder()
        val snackBar: TSnackbar =
            TSnackbar.make(
                findViewById(android.R.id.content),
                getString(R.string.successfully_confirmed_receipt_of_goods),
                TSnackbar.LENGTH_LONG
            )
        val snackbarView: View = snackBar.view

        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green))
        // Recolours the snackbar's own text view to white so it is readable on the dark green
        // background.
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)
        snackBar.show()
    }

    /**
     * Reloads so the status that follows the confirmed delivery is rendered.
     */
    public override fun onDeliveryConfirmed() {
        refreshOrder()
    }

    /**
     * The entry point of every load, called from onCreate, the result launcher and the
     * confirmation callbacks. It stops early with an error dialog when the intent carried no
     * orderId.
     */
    fun refreshOrder() {
        if (orderId == -1) {
            BaseActivity3.showErrorDialog(this, message = "Invalid Order Id")
            return
        }
        // Listeners are attached again on every refresh; showOrderDetails may later replace the
        // one on button_order_reject_cancel.
        tv_total_estimated_heading.setOnClickListener(
            CheckoutClickListener(
                this@OrderDetailsActivity, 1
            )
        )
        button_order_reject_cancel.setOnClickListener(MultiActionClickListener(1, this))
        swipe_to_refresh_layout.setOnRefreshListener(OrderRefreshListener(this))
        iv_shopping_details_top_arrow.setOnClickListener(SectionOrDatePickerClickListener(0, this))
        iv_shopping_details_down_arrow.setOnClickListener(TooltipClickListener(this, 1))
        // Stops a countdown left from the previous load so it does not keep writing to the banner
        // after the status changes.
        countdownController?.stop()
        // Hides the body, both buttons, the info banner and every status icon, so applyOrderStatus
        // only needs to turn on the views for the new status.
        nsv_body.visibility = View.GONE
        button_action.visibility = View.GONE
        button_order_reject_cancel.visibility = View.GONE
        layout_info.visibility = View.GONE
        iv_order_status_placed.visibility = View.GONE
        iv_order_status_confirmation_pending.visibility = View.GONE
        iv_order_loan_trx_approval_pending.visibility = View.GONE
        iv_order_status_confirmation_processed.visibility = View.GONE
        iv_order_status_confirmation_in_delivery.visibility = View.GONE
        iv_order_status_confirmation_success.visibility = View.GONE
        iv_order_status_pos_tempo_placed.visibility = View.GONE
        iv_order_status_pos_tempo_processed.visibility = View.GONE
        iv_order_status_pos_tempo_success.visibility = View.GONE
        tv_order_status_confirmation_failed.visibility = View.GONE
        // Ends the swipe spinner at once rather than when the data arrives.
        swipe_to_refresh_layout.isRefreshing = false
        // First step of the load chain: showOrderEntry follows, requests details by orderId, and
        // showOrderDetails renders them.
        presenter?.getOrderEntry()
        returnInfoImageView.setOnClickListener(DismissOrReturnClickListener(1, this))
    }

    /**
     * Picks the status presentation. isPosTempoOrder selects one of two sets of cases keyed by the
     * status name string. Each case turns on its status icon, switches between the
     * photo-processing layout and the estimate breakdown, sets the banner, and sets
     * button_action's tag, text and enabled state. A status outside these cases shows an error
     * dialog naming the status.
     */
    fun applyOrderStatus(data: OrderDetailsByIdResponse.Data) {
        // Recomputed only in the IN_DELIVERY cases; it stays false for every other status.
        var isCashTrx = false
        if (data.isPosTempoOrder) {
            when (data.status) {
                OrderStatus.CONFIRMED.name -> {
                    iv_order_status_pos_tempo_placed.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility = View.VISIBLE
                    countdownController?.stop()
                    // A fresh controller is made for each render; onTick and onFinished both write
                    // the remaining time into the yellow banner through check_confirmation_time.
                    countdownController = CountdownController()
                    countdownController?.listener = (object : CountdownController.TimerListener {
                        override fun onTick(hours: String, minutes: String, seconds: String) {
                            showMessage(
                                message = SpannedString.valueOf(
                                    getString(
                                        R.string.check_confirmation_time,
                                        "$hours:$minutes:$seconds"
                                    )
                                ), withIntersectColor = R.color.yellow_100, ofTextColor = R.color.black_400,
                                intersectOfBackground = R.color.yellow_400
                            )
                        }

                        override fun onFinished() {
                            showMessage(
                                message = SpannedString.valueOf(
                                    getString(
                                        R.string.check_confirmation_time,
                                        "00:00:00"
                                    )
                                ), withIntersectColor = R.color.yellow_100, ofTextColor = R.color.black_400,
                                intersectOfBackground = R.color.yellow_400
                            )
                        }

                    })
                    // createdAt is compared with the current time in UTC, so it is read as a UTC
                    // timestamp.
                    val updatedAtDate =
                        DateParser().parseDateTime(data.createdAt ?: "")
                    // Elapsed milliseconds from the order's creation to now.
                    val time = ChronoUnit.MILLIS.between(
                        updatedAtDate,
                        LocalDateTime.now(ZoneId.from(ZoneOffset.UTC))
                    )
                    // The order has to be confirmed within three hours of its creation
                    if (time <= 10800000L) {
                        // Remaining time is 10800000 minus the elapsed time; for example, an order
                        // created one hour ago has 3600000 ms elapsed, so the countdown starts at
                        // 7200000 ms.
                        countdownController?.start(10800000L - time)
                    } else {
                        // Once the window has passed, the banner shows 00:00:00 and no timer is
                        // started.
                        showMessage(
                            message = SpannedString.valueOf(
                                getString(
                                    R.string.check_confirmation_time,
                                    "00:00:00"
                                )
                            ), withIntersectColor = R.color.yellow_100, ofTextColor = R.color.black_400,
                            intersectOfBackground = R.color.yellow_400
                        )
                    }
                    button_action.tag = OrderStatus.CONFIRMED.name
                    button_action.text = getString(R.string.konfirmasi_pesanan)
                    button_action.isEnabled = true
                    button_action.visibility = View.VISIBLE
                    button_action.text =
                        getString(R.string.konfirmasi_pesanan)
                    button_action.isEnabled = true
                    // In this state isPosTempoOrder orders also show the second button, labelled
                    // to cancel the transaction.
                    button_order_reject_cancel.visibility = View.VISIBLE
                    button_order_reject_cancel.text =
                        getString(R.string.cancel_transaction)
                    button_order_reject_cancel.isEnabled = true
                }
                OrderStatus.PROCESSED.name -> {
                    layout_info.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    showMessage(
                        message = SpannedString.valueOf(getString(R.string.your_order_is_being_processed_by_supplier)),
                        withIntersectColor = R.color.yellow_100, ofTextColor = R.color.black_400,
                        intersectOfBackground = R.color.yellow_400
                    )
                    // The button stays disabled while the supplier processes the order; only its
                    // label changes.
                    button_action.isEnabled = false
                    button_action.text = getString(R.string.order_again)
                    iv_order_status_pos_tempo_processed.visibility = View.VISIBLE
                }
                OrderStatus.IN_DELIVERY.name -> {
                    iv_order_status_pos_tempo_processed.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility = View.VISIBLE
                    showMessage(by = R.string.goods_are_ready_and_will_be_sent_to_your_place)
                    button_action.tag = OrderStatus.IN_DELIVERY.name
                    button_action.text = getString(R.string.order_again)
                    // Enabled when any payment is CASH with status PAID, or when every payment is
                    // CASH. An empty list passes all() and enables the button; a null list gives
                    // false. For example, one paid CASH payment plus any other method enables it,
                    // while a single unpaid non-cash payment does not.
                    isCashTrx =
                        data.payments?.any { it.method == "CASH" && it.status == "PAID" } ?: false ||
                                data.payments?.all { it.method == "CASH" } ?: false
                    button_action.isEnabled = isCashTrx
                }
                OrderStatus.SUCCESS.name -> {
                    iv_order_status_pos_tempo_success.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    button_action.tag = OrderStatus.SUCCESS.name
                    button_action.text = getString(R.string.order_again)
                    // A successful order hides the info banner, and the reorder button is enabled.
                    layout_info.visibility = View.GONE
                    button_action.isEnabled = true
                }
                // Cancelled and failed orders share one presentation and both tag the button as
                // CANCELLED; the red banner becomes visible only when orderDescription has text.
                OrderStatus.CANCELLED.name, OrderStatus.FAILED.name -> {
                    tv_order_status_confirmation_failed.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility =
                        if (!data.orderDescription.isNullOrBlank()) View.VISIBLE else View.GONE
                    showMessage(
                        message = SpannedString.valueOf(data.orderDescription ?: ""),
                        withIntersectColor = R.color.red_100,
                        ofTextColor = R.color.red_500,
                        intersectOfBackground = R.color.red_500
                    )
                    button_action.tag = OrderStatus.CANCELLED.name
                    button_action.text = getString(R.string.order_again)
                    button_action.isEnabled = true
                }
                else -> {
                    // Unknown statuses leave the views as refreshOrder hid them and report the raw
                    // status string.
                    BaseActivity3.showErrorDialog(this, "", "Unhandled Status ${data.status}")
                }
            }
        } else {
            when (data.status) {
                // While the photos are still being processed, the estimate breakdown is replaced
                // by the processing layout.
                OrderStatus.IMAGE_DRAFT.name -> {
                    iv_order_status_placed.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.VISIBLE
                    cl_non_image_estimate_breakup.visibility = View.GONE
                    layout_info.visibility = View.GONE
                    button_action.tag = OrderStatus.IMAGE_DRAFT.name
                    button_action.text = getString(R.string.cancel_order)
                    button_order_reject_cancel.text = getString(R.string.cancel_order)
                }
                OrderStatus.PLACED.name -> {
                    iv_order_status_placed.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    button_action.tag = OrderStatus.PLACED.name
                    button_action.text = getString(R.string.text_change_date)
                    layout_info.visibility = View.VISIBLE
                    showMessage(by = R.string.your_order_is_waiting_to_be_confirmed_by_supplier)
                    tv_total_estimated_heading.visibility = View.VISIBLE
                    tv_total_heading.visibility = View.GONE
                    // Only the exact methodType Cash enables the button here; any other value, or
                    // null, leaves it disabled.
                    button_action.isEnabled = data.orderInfo?.methodType == "Cash"
                    button_order_reject_cancel.visibility = View.VISIBLE
                    button_order_reject_cancel.text = getString(R.string.cancel_order)

                    val methodType = data.orderInfo?.methodType
                    // Until the guideViewChangeScheduleDate preference is true, a guide runs one
                    // second after rendering on the main thread. The subscription joins
                    // presenter.disposables, so it is disposed together with the presenter's other
                    // subscriptions.
                    if (!preferences.preferences.getBoolean("guideViewChangeScheduleDate", false)) {
                        presenter?.disposables?.add(
                            Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(
                                    Consumer { CashGuideShowcase(this, methodType)(it) },
                                    Consumer { ErrorLogger(it) }
                                )
                        )
                    }
                }
                OrderStatus.CONFIRMATION_PENDING.name -> {
                    iv_order_status_confirmation_pending.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    layout_info.visibility = View.VISIBLE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    // Builds a banner whose date part is bold: a fixed sentence, then a space, the
                    // orderDate formatted as d MMM yyyy and a fixed 14:00 WIB suffix. A null
                    // orderDate gives a null message, which clears the banner text.
                    val confirmationMessage = data.orderInfo?.orderDate?.let {
                        val ss = SpannableStringBuilder()
                        ss.append("Ada perubahan pada pesananmu, cek dan lakukan konfirmasi sebelum pukul")
                        // start marks the position just before the appended date, where the bold
                        // span begins and then runs to the end.
                        val start = ss.length
                        ss.append(
                            " " + formatDate("d MMM yyyy", it) + " 14:00 WIB"
                        )
                        ss.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            ss.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        SpannedString(ss)
                    }
                    showMessage(
                        message = confirmationMessage, withIntersectColor = R.color.yellow_100, ofTextColor = R.color
                            .black_400, intersectOfBackground = R.color.yellow_400
                    )
                    // In this state both buttons are shown and button_action is enabled to accept
                    // the changes.
                    button_order_reject_cancel.visibility = View.VISIBLE
                    button_action.isEnabled = true
                    button_action.tag = OrderStatus.CONFIRMATION_PENDING.name
                    button_action.text = getString(R.string.accept_changes)
                }
                OrderStatus.CONFIRMED.name -> {
                    iv_order_status_confirmation_pending.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility = View.VISIBLE
                    showMessage(by = R.string.your_order_is_being_processed_by_supplier)
                    button_action.tag = OrderStatus.CONFIRMED.name
                    button_action.text = getString(R.string.cancel_order)
                    // Shown with the cancel label but disabled for a confirmed order.
                    button_action.isEnabled = false
                }
                OrderStatus.LOAN_TRX_APPROVAL_PENDING.name -> {
                    iv_order_loan_trx_approval_pending.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility = View.VISIBLE
                    showMessage(by = R.string.bridabex_is_in_process_of_verification)
                    button_action.text = getString(R.string.check_payment_status)
                    // Unlike most cases, this one leaves the enabled state as earlier code set it.
                    button_action.tag = OrderStatus.LOAN_TRX_APPROVAL_PENDING.name
                }
                OrderStatus.PROCESSED.name -> {
                    layout_info.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    showMessage(by = R.string.your_order_is_being_processed_by_supplier)
                    button_action.isEnabled = false
                    button_action.text = getString(R.string.received_goods)
                    // The processed icon is switched on last, after the button is disabled with
                    // the received-goods label.
                    iv_order_status_confirmation_processed.visibility = View.VISIBLE
                }
                OrderStatus.IN_DELIVERY.name -> {
                    iv_order_status_confirmation_in_delivery.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility = View.VISIBLE
                    showMessage(by = R.string.goods_are_ready_and_will_be_sent_to_your_place)
                    button_action.tag = OrderStatus.IN_DELIVERY.name
                    button_action.text = getString(R.string.received_goods)
                    isCashTrx =
                        data.payments?.any { it.method == "CASH" && it.status == "PAID" } ?: false ||
                                data.payments?.all { it.method == "CASH" } ?: false
                    button_action.isEnabled = isCashTrx
                }
                OrderStatus.SUCCESS.name -> {
                    iv_order_status_confirmation_success.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    button_action.tag = OrderStatus.SUCCESS.name
                    button_action.text = getString(R.string.order_again)
                    layout_info.visibility = View.GONE
                    button_action.isEnabled = true
                }
                OrderStatus.CANCELLED.name, OrderStatus.FAILED.name -> {
                    tv_order_status_confirmation_failed.visibility = View.VISIBLE
                    l_processing_the_photos.visibility = View.GONE
                    cl_non_image_estimate_breakup.visibility = View.VISIBLE
                    layout_info.visibility =
                        if (!data.orderDescription.isNullOrBlank()) View.VISIBLE else View.GONE
                    showMessage(
                        message = SpannedString.valueOf(data.orderDescription ?: ""),
                        withIntersectColor = R.color.red_100,
                        ofTextColor = R.color.red_500,
                        intersectOfBackground = R.color.red_500
                    )
                    button_action.tag = OrderStatus.CANCELLED.name
                    button_action.text = getString(R.string.order_again)
                    button_action.isEnabled = true
                }
                else -> {
                    BaseActivity3.showErrorDialog(this, "", "Unhandled Status ${data.status}")
                }
            }
        }
    }

    /**
     * Shows a two-button warning dialog; onConfirm runs through the DoubleButtonCallback handed to
     * the dialog.
     */
    fun showCancelConfirmation(onConfirm: () -> Unit) {
        val confirmDialog = WarningDialogWithDoubleButton.Factory.newInstance(
            getString(R.string.text_title_popup_cancel_order),
            getString(R.string.are_you_sure_to_cancel_your_order),
            getString(R.string.text_cancel), getString(R.string.yes_go_on),
            DoubleButtonCallback { onConfirm() }
        )
        confirmDialog.showDialog(supportFragmentManager)
    }

    /**
     * Handles a reorder result. Both id and supplierId must be present; otherwise an error dialog
     * is shown and this screen stays open. On success the final cart opens with the new order and
     * this screen finishes.
     */
    public override fun showSubmitOrderResult(reorderResponse: SubmitOrderResponse) {
        val data = reorderResponse.data
        if (data?.id == null || data.supplierId == null) {
            BaseActivity3.showErrorDialog(this, "", "Error in reordering")
            return
        }
        val id = data.id!!
        val supplierId = data.supplierId!!
        // supplierName comes from the most recent showOrderDetails, or is empty if none has run
        // yet.
        val name = supplierName.orEmpty()
        startActivity(Intent(this, FinalCartActivity::class.java).putExtra("orderId", id)
            .putExtra("supplierId", supplierId).putExtra("supplierName", name))
        finish()
    }

    /**
     * Refills holidayDates from the response, then opens the reschedule picker with the current
     * scheduleDate and request code 0; the picked date comes back through onDateSelected.
     */
    public override fun showHolidays(holidays: List<HolidayResponse.Data.DataItem>?) {
        holidayDates.clear()
        holidays?.map { item -> holidayDates.add(item.date ?: "") }
        val requestCode: Int = 0
        val dialogTitle = getString(R.string.text_change_schedule_date_title)
        val dialogMessage = getString(R.string.text_change_schedule_date_message)
        val leftTitle = getString(R.string.text_cancel)
        val rightTitle = getString(R.string.yes_go_on)
        ChangeScheduleBottomSheetDialog.newInstance(
            holidayDates, requestCode, scheduleDate, dialogTitle,
            dialogMessage, leftTitle, rightTitle
        )
            .show(supportFragmentManager, "ChangeScheduleListPickerDialog")
    }

    /**
     * If any enabled back callback is registered, such as BackToCartCallback added in onCreate for
     * a task root, super lets the dispatcher handle it. Otherwise the screen finishes with
     * RESULT_CANCELED and an orderMovedToSuccess extra.
     */
    public override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putBoolean("orderMovedToSuccess", orderMovedToSuccess)
        intent.putExtras(bundle)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is created before setContentView, and refreshOrder at the end of onCreate
        // is the first call that needs both.
        presenter = OrderDetailsPresenter(repository, this)
        setContentView(R.layout.activity_order_details)
        supportActionBar?.title = getString(R.string.order_details)
        enableHomeUp()
        // Only a screen that is the root of its task gets BackToCartCallback, since no screen in
        // the task sits below it.
        if (isTaskRoot) {
            onBackPressedDispatcher.addCallback(this, BackToCartCallback(this))
        }
        refreshOrder()
    }

    override fun onDestroy() {
        // Stopping the timer before destruction keeps its listener from writing to this activity's
        // views afterwards.
        countdownController?.stop()
        super.onDestroy()
    }

    /**
     * Sends the picked date as yyyy-MM-dd with the scheduleId and currentOrderId from the last
     * details load; both are null if no details have arrived yet.
     */
    override fun onDateSelected(date: Date) {
        presenter?.submitSchedule(
            ScheduleRequest(
                scheduledDate = date?.let { formatDate("yyyy-MM-dd", it) },
                scheduleId = scheduleId,
                scheduleType = "NON_AWAN_TEMPO",
                supplierId = null,
                orderId = currentOrderId
            )
        )
    }

    /**
     * Second step of the load chain: it checks orderId again and then requests the order details,
     * which arrive through showOrderDetails.
     */
    public override fun showOrderEntry(mOrderEntry: OrderEntryResponse.OrderEntry) {
        val supplierId = mOrderEntry.activeOrder?.supplierId
        if (orderId == -1) {
            BaseActivity3.showErrorDialog(this, message = "Invalid Order")
            return
        }

        presenter?.getOrderDetailsByOrderId(orderId)
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Declared as an extension in the companion, so the activity and its anonymous timer
         * listener can call it as showMessage. A string resource passed in by takes precedence
         * over message; with neither, the banner text is cleared. The default colours give the
         * aqua and blue style, and callers pass yellow or red sets.
         */
        fun OrderDetailsActivity.showMessage(
            @StringRes
            by: Int? = null,
            message: SpannedString? = null,
            @ColorRes
            withIntersectColor: Int = R.color.aqua,
            @ColorRes
            ofTextColor: Int = R.color.at_blue_900,
            @ColorRes
            intersectOfBackground: Int = R.color.at_blue_900
        ) {
            tv_message.text = by?.let { getString(it) } ?: message
            // Colours are resolved through the application context from Utils.getApp() rather than
            // the activity, then applied as the banner tint, text colour and marker colour.
            cl_message_root.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        Utils.getApp(),
                        withIntersectColor
                    )
                )
            tv_message.setTextColor(
                ContextCompat.getColor(
                    Utils.getApp(),
                    ofTextColor
                )
            )
            view_marker.setBackgroundColor(
                ContextCompat.getColor(
                    Utils.getApp(),
                    intersectOfBackground
                )
            )
        }
    }
}
