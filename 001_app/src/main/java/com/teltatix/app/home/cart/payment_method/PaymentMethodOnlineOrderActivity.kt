/*
 * Drives the payment step of an online order. onCreate reads the intent extras, wires the
 * listeners and starts the holiday, last-loan, sales-code and coupon requests through a
 * LoanDetailsPresenter, whose disposables hold every subscription until onDestroy disposes them.
 * The CartView overrides (showLastLoan, showCoupons, showOrderEstimate, showDecision,
 * showSalesCode, showHolidays) render those results and write shared fields such as the loan
 * flags, selected coupons, amounts and dates. isBridaBexEnabled and placeOrder later read those
 * fields. Choosing a method either restyles locally or asks for an estimate first, and a
 * successful placement opens the success screen and finishes.
 */
package com.teltatix.app.home.cart.payment_method

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltatix.app.R
import com.teltatix.app.home.cart.payment_method.delivery_address.PopupDeliveryAddressFragment
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.ReturnCoupon
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderEstimateResponse
import com.teltatix.app.network.model.response.OrderPlacementResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.payment_method.SalesCodeResponse
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import com.teltatix.app.network.model.ReturnCouponResponse

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.orders.OnlineOrderAnalytics

import app.clicklisteners.BridaBexRadioClickListener
import app.clicklisteners.CartView
import app.clicklisteners.CouponCallback
import app.clicklisteners.CouponDatePickClickListener
import app.clicklisteners.DecisionCallback
import app.clicklisteners.DeliveryOrSalesRecordClickListener
import app.clicklisteners.EditPaymentClickListener
import app.clicklisteners.PaymentMethodCollectJob
import app.clicklisteners.HolidayCallback
import app.clicklisteners.InjectableComponentActivity
import app.clicklisteners.LoanDetailsPresenter
import app.clicklisteners.LocationCallback
import app.clicklisteners.NavigationClickListener
import app.clicklisteners.OrderEstimateCallback
import app.clicklisteners.orderSuccessIntent
import app.clicklisteners.OrderPlacementCallback
import app.clicklisteners.PaymentOptionsShower
import app.clicklisteners.PopupAddressClickListener
import app.clicklisteners.ProcessOrderClickListener
import app.clicklisteners.SalesCodeAdapter
import app.clicklisteners.SalesCodeCallback
import app.clicklisteners.SalesItemsSpannable
import app.clicklisteners.SalesCodeSwitchListener
import app.clicklisteners.SalesHelpRadioListener
import app.clicklisteners.SelfServiceOrSalesRecordClickListener
import app.clicklisteners.SetSalesCodeRunnable
import app.clicklisteners.SubmitOrderCallback
import app.clicklisteners.ToggleNavClickListener
import app.clicklisteners.TooltipNavClickListener

import app.coupon.CouponSelectionListener

import utils.PriceFormatter

import app.image.Navigator


import functional.ApiCallHelper

import app.remoteconfig.RemoteConfigHolder


import app.schedule.HolidayScheduler


import app.lambdas.ErrorLogger
import app.lambdas.FunctionConsumer
import app.lambdas.LocationFetcher

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * This screen chooses between BRIDABEX and CASH for an online order and applies coupons and a
 * sales code. The "resources" extra selects between two flows: "new" submits images for a
 * supplier, and any other value submits against an existing order id.
 */
@AndroidEntryPoint
class PaymentMethodOnlineOrderActivity :
    InjectableComponentActivity<LoanDetailsPresenter>(),
    CartView, SalesCodeAdapter.SalesItemListener, PopupDeliveryAddressFragment.DeliveryAddressListener,
    BridaBexBenefitsDialog.BenefitsListener,
    CouponSelectionListener {

    /**
     * Hilt injects this during super.onCreate, so it is ready in every method below; being
     * lateinit, any use before injection would throw.
     */
    @Inject lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    @Inject @JvmField var remoteConfigHelper: RemoteConfigHolder? = null

    /**
     * Compared with lastLoanSupplierId in isBridaBexEnabled and showLastLoan, and sent in the
     * return-coupon request and the placement request; it stays null if the extra is absent.
     */
    var supplierId: String? = null
    var lastLoanSupplierId: String? = null
    /**
     * Read only in the "new" flow from the "imagePath" extra; placeOrder decodes each path into an
     * inline JPEG string.
     */
    var imagePaths: Array<String>? = null
    /**
     * Taken from the last loan's scheduling id; placeOrder sends it only when its placement
     * conditions hold, otherwise null.
     */
    var scheduleId: Int? = null
    /**
     * Read by showBridaBexSelected's locked-schedule branch; showCashSelected overwrites it with
     * the stored "scheduleDate" preference when one exists.
     */
    var scheduleDate: Date? = null
    /**
     * Set only outside the "new" flow, with getIntExtra defaulting to 0; null and 0 both make
     * selectPaymentMethod restyle locally without requesting an estimate.
     */
    var orderId: Int? = null
    /**
     * Starts as the creation moment in onCreate, is replaced in placeOrder by the HolidayScheduler
     * result, feeds the Saturday check in isBridaBexEnabled and is formatted for the success
     * screen.
     */
    var selectedDate: Date? = null
    /**
     * promoId and couponId are copied from the first selected coupon; placeOrder adds a
     * PromoDiscount only when both are non-null, and selectPaymentMethod sends promoId with the
     * estimate request.
     */
    var promoId: String? = null
    var couponId: String? = null
    var relationshipType: String? = null

    /**
     * Mirrors the visibility of rv_sales_code, as set by collapseSalesCodes and expandSalesCodes.
     */
    var salesCodeExpanded = false
    /**
     * While false, both paths of isBridaBexEnabled fail and showLastLoan shows the can-not-use
     * message.
     */
    var isBridaBexEligible = false
    var salesCodeAdapter: SalesCodeAdapter? = null
    /**
     * Sent only when rb_sales_yes is checked; placeOrder trims it and turns a blank result into
     * null.
     */
    var salesCodeInput: String? = null
    /**
     * Active BRIDABEX orders from the last loan. isBridaBexEnabled reads null as 0, but placeOrder
     * compares with == 0, so a null count there does not satisfy the placement-id condition.
     */
    var activeOrdersCount: Int? = null
    /**
     * The server total before return coupons are subtracted; it is 0.0 when the estimate has no
     * total.
     */
    var totalEstimate = 0.0
    var storeAddress: String? = null
    var merchantAddress: String? = null
    /**
     * Date strings in year, month, day order, separated by '-' or '/'; showHolidays refills the
     * list and placeOrder hands it to HolidayScheduler.
     */
    var holidayDates = ArrayList<String>()
    /**
     * These nullable flags are compared with == true, so a null from the server behaves like
     * false.
     */
    var isAbleToSchedule: Boolean? = false
    var isBridaBexSelected: Boolean? = false
    var isBridaBexUser: Boolean? = false
    var isSubmitEnabled: Boolean? = false
    var isScheduleLocked: Boolean? = false
    /**
     * Captured once at construction, so every same-day comparison uses the day the screen was
     * created, even if it stays open past midnight.
     */
    val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * The full unfiltered sales list. The adapter is given filtered views of it, and the
     * TextWatcher changes the spans of these same objects in place.
     */
    var salesCodeItems = ArrayList<SalesItemsSpannable>()
    var bridaBexAmount: Double? = 0.0
    var cashAmount: Double? = 0.0
    var isTransactionActive: Boolean? = false
    var isMinKycPassed: Boolean? = false
    var hasLineOfCredit: Boolean? = false
    var isOnboardingEligible: Boolean? = false
    var minKycEligible: Boolean? = false
    /**
     * coupons and returnCoupons hold the last non-empty lists from showCoupons and are the
     * fallback when the selection is cleared; the selected lists are written by onCouponsChanged,
     * and showOrderEstimate sums selectedReturnCoupons.
     */
    var coupons: List<CouponUsedResponse.Data.DataItem?> = emptyList()
    var returnCoupons: List<ReturnCoupon?> = emptyList()
    var selectedCoupons: List<CouponUsedResponse.Data.DataItem?> = emptyList()
    var selectedReturnCoupons: List<ReturnCoupon?> = emptyList()

    // Both launchers reload the last loan details when the flow returns RESULT_OK
    val onBoardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter?.loadLastLoanDetails()
        }
    }

    val tempoCloudLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter?.loadLastLoanDetails()
        }
    }

    /**
     * Every direct child of the layout must be a ViewGroup, or the cast throws ClassCastException.
     * Only the grandchildren change state; the rows themselves stay enabled and still take clicks.
     */
    fun setLayoutChildrenEnabled(layout: LinearLayout, enabled: Boolean) {
        for (i in 0 until layout.childCount) {
            val row = layout.getChildAt(i) as ViewGroup
            for (j in 0 until row.childCount) {
                row.getChildAt(j).isEnabled = enabled
            }
        }
    }

    /**
     * An exact, case-sensitive match against three values. showDecision passes a status built with
     * toString(), so a null status arrives as "null" and counts as not eligible.
     */
    fun isEligibleStatus(status: String): Boolean =
        status == "PERSONAL_DATA" || status == "LIMIT_APPLICATION" || status == "SUPPLIER_SELECTION"

    override fun setProgressVisible(show: Boolean) {
        findViewById<ProgressBar>(R.id.horizontalProgressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The address is only persisted here (the merchant address onCreate reads back); no view changes.
     */
    override fun showDeliveryAddress(address: String) {
        preferences.setLoginMerchantAddress(address)
    }

    /**
     * The summary text prefers the combined count, then AWAN poin, then return coupons. An empty selection falls back to the
     * available-coupons summary built from the last stored lists.
     */
    override fun onCouponsChanged(
        selectedCoupons: List<CouponUsedResponse.Data.DataItem>,
        selectedReturnCoupons: List<ReturnCoupon>,
    ) {
        val returnCount = selectedReturnCoupons.size
        val poinCount = selectedCoupons.size
        when {
            poinCount != 0 && returnCount != 0 -> {
                findViewById<ImageView>(R.id.couponSelectedImageView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.couponDescriptionTextView)?.text =
                    getString(R.string.selected_coupons, poinCount, returnCount)
            }
            poinCount != 0 -> {
                findViewById<ImageView>(R.id.couponSelectedImageView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.couponDescriptionTextView)?.text =
                    getString(R.string.selected_awan_poin_coupons, poinCount)
            }
            returnCount != 0 -> {
                findViewById<ImageView>(R.id.couponSelectedImageView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.couponDescriptionTextView)?.text =
                    getString(R.string.selected_return_coupons, returnCount)
            }
            else -> {
                findViewById<ImageView>(R.id.couponSelectedImageView).visibility = View.GONE
                showCoupons(coupons, returnCoupons)
            }
        }
        // promoId and couponId come from the first selected coupon only. When the selection
        // becomes empty they are cleared.
        if (selectedCoupons.isNotEmpty()) {
            promoId = selectedCoupons[0]?.promoId
            couponId = selectedCoupons[0]?.id
        } else {
            promoId = null
            couponId = null
        }
        this.selectedCoupons = selectedCoupons
        this.selectedReturnCoupons = selectedReturnCoupons
        // Recomputing the method from the radio state requests a fresh estimate with the new
        // promoId when an order id exists; with the BRIDABEX radio checked, "BRIDABEX" is passed,
        // otherwise "CASH".
        val isTempo = findViewById<RadioButton>(R.id.bridabex_radio).isChecked
        selectPaymentMethod(if (isTempo) "BRIDABEX" else "CASH")
    }

    /**
     * Swaps the address-entry frame for the chosen-address layout and stores the input as both
     * merchantAddress and storeAddress; placeOrder sends storeAddress as deliveryAddress.
     * isSubmitEnabled is not changed here, so the button only reflects its current value.
     */
    override fun saveAddress(input: String) {
        findViewById<FrameLayout>(R.id.fl_enter_your_address).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_chosen_merchant_delivery_address).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_delivery_address_info).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_store_address).text = input
        merchantAddress = input
        storeAddress = input
        updateSubmitButton()
    }

    /**
     * When both lists are empty, the stored lists are not overwritten and the earlier values stay
     * available. Otherwise the summary string is picked by content: for example, 3 AWAN poin
     * coupons and no return coupons give available_awan_poin_discounts with 3.
     */
    override fun showCoupons(
        coupons: List<CouponUsedResponse.Data.DataItem?>,
        returnCoupons: List<ReturnCoupon?>,
    ) {
        if (coupons.isEmpty() && returnCoupons.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.emptyCouponLayout).visibility = View.VISIBLE
            findViewById<Group>(R.id.couponGroup).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.couponAvailableLayout).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.couponGroup).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.emptyCouponLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.couponAvailableLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.couponDescriptionTextView).text =
                when {
                    coupons.isNotEmpty() && returnCoupons.isNotEmpty() ->
                        getString(R.string.available_discounts, coupons.size, returnCoupons.size)
                    returnCoupons.isNotEmpty() ->
                        getString(R.string.available_return_discounts, returnCoupons.size)
                    else ->
                        getString(R.string.available_awan_poin_discounts, coupons.size)
                }
            this.coupons = coupons
            this.returnCoupons = returnCoupons
        }
    }

    /**
     * Logs two events, then starts onboarding for a logged-in user or the tempo cloud flow with 0
     * otherwise. Both launchers reload the last loan details on RESULT_OK.
     */
    override fun onApplyBenefits() {
        trackEvent("click_button_awan_tempo_aktifkan", "online_order_payment_method", isBridaBexSelected ?: false)
        trackEvent("click_ajukan_popup_online_order", "online_order_payment_method", isBridaBexSelected ?: false)
        if (preferences.isLoggedIn()) {
            onBoardLauncher.launch(Navigator.intents.onBoardIntent(this))
        } else {
            tempoCloudLauncher.launch(Navigator.intents.tempoCloudIntent(this, 0))
        }
    }

    /**
     * Return coupons are subtracted locally for display only. For example, a server total of
     * 100000 with selected return coupons of 20000 and a null amount gives returnTotal 20000 and a
     * label of 80000, while totalEstimate keeps 100000.
     */
    override fun showOrderEstimate(data: OrderEstimateResponse, method: String) {
        val resources = intent.getStringExtra("resources")
        if (resources != "new") {
            findViewById<ConstraintLayout>(R.id.cl_non_image_estimate_breakup).visibility = View.VISIBLE
        }
        var returnTotal = 0.0
        for (returnCoupon in selectedReturnCoupons) {
            returnTotal += returnCoupon?.amount ?: 0.0
        }
        if (method == "BRIDABEX") {
            showBridaBexSelected()
        } else {
            showCashSelected()
        }
        val shoppingPriceRow = findViewById<LinearLayout>(R.id.ll_shopping_price)
        val netAmount = data.data?.purchaseDetails?.netAmount ?: 0.0
        shoppingPriceRow.visibility = if (netAmount > 0.0) View.VISIBLE else View.GONE
        val promoDiscountRow = findViewById<LinearLayout>(R.id.ll_promo_discount)
        val discountAmount = data.data?.purchaseDetails?.discountAmount ?: 0.0
        promoDiscountRow.visibility = if (discountAmount > 0.0) View.VISIBLE else View.GONE
        val orderEstimateRow = findViewById<ConstraintLayout>(R.id.ll_order_estimate)
        val totalAmount = data.data?.totalEstimate?.totalAmount ?: 0.0
        // The row uses >= 0.0, so a missing total, which defaults to 0.0, still shows it; only a
        // negative total hides it.
        orderEstimateRow.visibility = if (totalAmount >= 0.0) View.VISIBLE else View.GONE
        val returnDiscountRow = findViewById<LinearLayout>(R.id.ll_return_discount)
        returnDiscountRow.visibility = if (returnTotal > 0.0) View.VISIBLE else View.GONE
        // When netAmount is missing, the let yields null and the TextView is left empty; the
        // discount label works the same way.
        findViewById<AppCompatTextView>(R.id.tv_shopping_prices).text =
            data.data?.purchaseDetails?.netAmount?.let { amount ->
                PriceFormatter.formatPrice(amount)
            }
        findViewById<AppCompatTextView>(R.id.tv_coupon_prices).text =
            data.data?.purchaseDetails?.discountAmount?.let { discount ->
                PriceFormatter.formatAmount(discount)
            }
        findViewById<AppCompatTextView>(R.id.tv_return_amount).text =
            PriceFormatter.formatAmount(returnTotal)
        findViewById<AppCompatTextView>(R.id.tv_total_estimated_price).text =
            when {
                // When the server total is null, the label is cleared even if return coupons were
                // selected.
                returnTotal > 0.0 && data.data?.totalEstimate?.totalAmount != null ->
                    PriceFormatter.formatPrice(data.data?.totalEstimate?.totalAmount?.minus(returnTotal))
                data.data?.totalEstimate?.totalAmount != null ->
                    PriceFormatter.formatPrice(data.data?.totalEstimate?.totalAmount)
                else -> null
            }
        // These values are assigned only after showBridaBexSelected or showCashSelected has run
        // above.
        totalEstimate = data.data?.totalEstimate?.totalAmount ?: 0.0
        this.bridaBexAmount = data.data?.totalEstimate?.bridabexAmount
        cashAmount = data.data?.totalEstimate?.cashAmount
    }

    /**
     * Styles the BRIDABEX card as selected, checks its radio and enables submit regardless of the
     * estimate.
     */
    fun showBridaBexSelected() {
        findViewById<AppCompatTextView>(R.id.cash_tv).setTextColor(ContextCompat.getColor(this, R.color.black_100))
        findViewById<AppCompatTextView>(R.id.bridabex_tv).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<MaterialCardView>(R.id.ll_cash).setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
        findViewById<MaterialCardView>(R.id.ll_bridabex).setCardBackgroundColor(ContextCompat.getColor(this, R.color.blue_00))
        findViewById<MaterialCardView>(R.id.ll_cash).setStrokeColor(ContextCompat.getColor(this, R.color.black_100))
        findViewById<MaterialCardView>(R.id.ll_bridabex).setStrokeColor(ContextCompat.getColor(this, R.color.at_blue_900))
        findViewById<AppCompatTextView>(R.id.bridabex_tv).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        findViewById<AppCompatTextView>(R.id.cash_tv).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        findViewById<ImageView>(R.id.cashImageView).setImageResource(R.drawable.ic_cash_unselected)
        findViewById<ImageView>(R.id.walletImageView).setImageResource(R.drawable.ic_wallet_selected)
        findViewById<RadioButton>(R.id.bridabex_radio).isChecked = true
        findViewById<RadioButton>(R.id.cash_radio).isChecked = false
        isBridaBexSelected = true
        isSubmitEnabled = true
        updateSubmitButton()
        if (isScheduleLocked == true) {
            val selected = scheduleDate
            val today = todayCalendar.time
            val isSameDay = if (selected != null) {
                val sc = Calendar.getInstance().also { it.time = selected }
                val tc = Calendar.getInstance().also { it.time = today }
                sc[Calendar.YEAR] == tc[Calendar.YEAR] &&
                sc[Calendar.MONTH] == tc[Calendar.MONTH] &&
                sc[Calendar.DAY_OF_MONTH] == tc[Calendar.DAY_OF_MONTH]
            } else false
            if (isSameDay) setBridaBexEnabled(isBridaBexEnabled()) else setBridaBexEnabled(isBridaBexEnabled())
        } else {
            setBridaBexEnabled(isBridaBexEnabled())
        }
        // A missing BRIDABEX amount is shown as a formatted zero.
        if (bridaBexAmount != null) {
            findViewById<AppCompatTextView>(R.id.tv_awan_tempo_payment).text =
                PriceFormatter.formatPrice(bridaBexAmount)
        } else {
            findViewById<AppCompatTextView>(R.id.tv_awan_tempo_payment).text = PriceFormatter.formatPrice(0.0)
        }
        // These BRIDABEX estimate views stay visible until showCashSelected hides them.
        findViewById<AppCompatTextView>(R.id.tv_awan_tempo_payment).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_bridabex_estimate).visibility = View.VISIBLE
        findViewById<Group>(R.id.orderProcessInfoGroup).visibility = View.VISIBLE
    }

    /**
     * Restyles the cards the opposite way to showBridaBexSelected and also enables submit whatever
     * the estimate.
     */
    fun showCashSelected() {
        findViewById<AppCompatTextView>(R.id.bridabex_tv).setTextColor(ContextCompat.getColor(this, R.color.black_100))
        findViewById<AppCompatTextView>(R.id.cash_tv).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<MaterialCardView>(R.id.ll_bridabex).setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
        findViewById<MaterialCardView>(R.id.ll_cash).setCardBackgroundColor(ContextCompat.getColor(this, R.color.blue_00))
        findViewById<MaterialCardView>(R.id.ll_bridabex).setStrokeColor(ContextCompat.getColor(this, R.color.black_100))
        findViewById<MaterialCardView>(R.id.ll_cash).setStrokeColor(ContextCompat.getColor(this, R.color.at_blue_900))
        findViewById<AppCompatTextView>(R.id.cash_tv).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        findViewById<AppCompatTextView>(R.id.bridabex_tv).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        findViewById<ImageView>(R.id.cashImageView).setImageResource(R.drawable.ic_cash_selected)
        findViewById<ImageView>(R.id.walletImageView).setImageResource(R.drawable.ic_wallet_unselected)
        findViewById<RadioButton>(R.id.bridabex_radio).isChecked = false
        findViewById<RadioButton>(R.id.cash_radio).isChecked = true
        isBridaBexSelected = false
        isSubmitEnabled = true
        updateSubmitButton()
        // With an unlocked schedule, the "scheduleDate" preference (yyyy-MM-dd) decides the
        // outcome. An empty value re-evaluates BRIDABEX directly. A stored date replaces
        // scheduleDate, and BRIDABEX is re-evaluated only when that date is today; otherwise its
        // enabled state is left as it was.
        if (isScheduleLocked != true) {
            val packedFormat = "yyyy-MM-dd"
            val sp = preferences.sharedPreferences
            val scheduleDateStr = sp.getString("scheduleDate", "")
            val dateChanged = scheduleDateStr.isNullOrEmpty().not()
            if (dateChanged) {
                // SimpleDateFormat.parse(String) throws ParseException if the stored value is not
                // in yyyy-MM-dd form. Comparing the two values as formatted yyyy-MM-dd strings
                // compares only the calendar day, not the time.
                val currentDate = SimpleDateFormat(packedFormat, Locale.getDefault())
                    .parse(sp.getString("scheduleDate", "")!!)
                scheduleDate = currentDate
                val selectedStr = if (currentDate == null) ""
                    else SimpleDateFormat(packedFormat, Locale.getDefault()).format(currentDate)
                val todayStr = todayCalendar.time?.let {
                    SimpleDateFormat(packedFormat, Locale.getDefault()).format(it)
                } ?: ""
                if (selectedStr == todayStr) setBridaBexEnabled(isBridaBexEnabled())
            } else {
                setBridaBexEnabled(isBridaBexEnabled())
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_cash_payment).text =
            cashAmount?.let { PriceFormatter.formatPrice(it) }
        findViewById<AppCompatTextView>(R.id.tv_cash_payment).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_cash_estimate).visibility = View.GONE
        // Hides the order-process info that showBridaBexSelected shows.
        findViewById<Group>(R.id.orderProcessInfoGroup).visibility = View.GONE
    }

    /**
     * The arrow is rotated -90 degrees when collapsed and 90 when expanded; the TextWatcher
     * expands the list after every edit.
     */
    fun collapseSalesCodes() {
        findViewById<AppCompatImageView>(R.id.img_down_arrow).rotation = -90f
        salesCodeExpanded = false
        findViewById<RecyclerView>(R.id.rv_sales_code).visibility = View.GONE
    }

    fun expandSalesCodes() {
        findViewById<AppCompatImageView>(R.id.img_down_arrow).rotation = 90f
        salesCodeExpanded = true
        findViewById<RecyclerView>(R.id.rv_sales_code).visibility = View.VISIBLE
    }

    /**
     * The id falls back to orderId, then to -1. selectedDate was already replaced by the
     * HolidayScheduler result in placeOrder, so the success screen shows that date. finish()
     * removes this screen from the back stack.
     */
    override fun showOrderPlacement(orderPlacementResponse: OrderPlacementResponse?) {
        val supplierName = orderPlacementResponse?.data?.supplierName
        val id = orderPlacementResponse?.data?.id ?: orderId ?: -1
        val scheduleStr = selectedDate?.let { PriceFormatter.formatDate("EEE, d MMM yyyy", it) }
        startActivity(
            PriceFormatter.orderSuccessIntent(
                this, id, scheduleStr, supplierName,
                isOnboardingEligible, hasLineOfCredit, isMinKycPassed, minKycEligible
            )
        )
        finish()
    }

    /**
     * BRIDABEX is usable on two paths. Both need ableToSchedule, an BRIDABEX user, a selected
     * date that is not a Saturday, no active BRIDABEX orders (a null count is 0) and
     * isBridaBexEligible. The first path also needs a NON_LOYAL relationship; the second needs
     * the last loan's supplier to equal this supplier. A null selectedDate counts as not Saturday,
     * and two null supplier ids compare equal.
     */
    fun isBridaBexEnabled(): Boolean {
        val cal = selectedDate?.let { Calendar.getInstance().also { c -> c.time = it } }
        val isSaturday = cal?.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
        return when {
            isAbleToSchedule == true && isBridaBexUser == true && relationshipType == "NON_LOYAL" && !isSaturday && (activeOrdersCount ?: 0) < 1 && isBridaBexEligible -> true
            lastLoanSupplierId == supplierId && isAbleToSchedule == true && isBridaBexUser == true && !isSaturday && (activeOrdersCount ?: 0) < 1 && isBridaBexEligible -> true
            else -> false
        }
    }

    /**
     * postDelayed queues SetSalesCodeRunnable 10 ms later on the main thread through the field's
     * handler, rather than running it inside the adapter's click dispatch.
     */
    override fun onSalesItemClick(salesCode: String, salesName: String) {
        onlineOrderAnalytics.trackOnlineOrder("clicked_sales_person_name")
        findViewById<AutoCompleteTextView>(R.id.tv_sales_code).postDelayed(
            SetSalesCodeRunnable(this, salesName, salesCode), 10L
        )
    }

    /**
     * In the "new" flow orderId is never set, so selection there is always local restyling.
     * Otherwise a loading state is shown and an estimate is requested for the type and current
     * promoId; OrderEstimateCallback receives the result and the presenter's disposables own the
     * subscription.
     */
    fun selectPaymentMethod(type: String) {
        if (orderId == null || orderId == 0) {
            if (type == "BRIDABEX") showBridaBexSelected() else showCashSelected()
        } else {
            presenter?.let { p ->
                val currentOrderId = orderId!!
                val currentPromoId = promoId
                p.view.showLoading()
                val callback = OrderEstimateCallback(p, type)
                p.disposables.add(
                    ApiCallHelper.subscribe(
                        ApiCallHelper.applySchedulers(p.repository.service.getOrderEstimate(type, currentOrderId, currentPromoId)),
                        { callback.onSuccess(it) },
                        { callback.onError(it) }
                    )
                )
            }
        }
    }

    /**
     * selectedDate is replaced before the permission check, so every re-entry of this method
     * through the second lambda runs HolidayScheduler again on the date it already produced.
     */
    fun placeOrder() {
        val scheduler = HolidayScheduler(holidayDates)
        selectedDate = scheduler.scheduleDate(selectedDate).time

        checkLocationPermission({
            trackEvent("Clicked Finish Order", "", isBridaBexSelected ?: false)
            // A placement id is sent only when there are no active orders, the transaction is
            // active and BRIDABEX is selected. The same value is used as the schedule id in the
            // "new" flow.
            val placementId = if (activeOrdersCount == 0 && isTransactionActive == true && isBridaBexSelected == true) scheduleId else null
            // The date goes out as yyyy-MM-dd, and the schedule type is "AWAN_TEMPO" only when
            // BRIDABEX is selected.
            val schedule = ScheduleRequest(
                scheduledDate = selectedDate?.let { PriceFormatter.formatDate("yyyy-MM-dd", it) },
                scheduleId = placementId,
                scheduleType = if (isBridaBexSelected == true) "AWAN_TEMPO" else "NON_AWAN_TEMPO",
                supplierId = supplierId
            )
            val currentPromoId = promoId
            val currentCouponId = couponId
            // If only one of the two ids is set, no discount is sent.
            val promoDiscount = if (currentPromoId != null && currentCouponId != null) {
                OrderPlacementRequest.PromoDiscount(currentPromoId, currentCouponId)
            } else null
            var salesCode: String? = null
            // For example, with rb_sales_yes checked, an input of " AB12 " becomes "AB12" and an
            // input of "   " becomes null; with the radio unchecked, null is always sent.
            if (findViewById<RadioButton>(R.id.rb_sales_yes).isChecked && salesCodeInput != null) {
                salesCode = salesCodeInput?.trim()
            }
            if (salesCode.isNullOrBlank()) salesCode = null
            // The delivery type is fixed at "PICK_UP"; deliveryAddress stays null until
            // saveAddress has run.
            val request = OrderPlacementRequest(
                promoDiscount = promoDiscount,
                salesCode = salesCode,
                scheduleRequest = schedule,
                requestedDeliveryType = "PICK_UP",
                deliveryAddress = storeAddress
            )

            val resources = intent.getStringExtra("resources")
            if (resources == "new") {
                // Images are sent inline as base64 JPEG data URIs
                val imageStrings = ArrayList<String>()
                val paths = imagePaths
                if (paths != null) {
                    for (image in paths) {
                        val bitmap = BitmapFactory.decodeFile(image)
                        // A path that BitmapFactory cannot decode still adds an entry with an
                        // empty payload, so there is one image string per path; NO_WRAP keeps each
                        // encoding on a single line.
                        val base64 = if (bitmap != null) {
                            val baos = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                        } else ""
                        imageStrings.add("data:image/jpeg;base64,$base64")
                    }
                }
                // The images flow also sets supplierId and scheduleId on the request itself and
                // sends it through repository.placeOrder with SubmitOrderCallback.
                request.supplierId = supplierId
                request.scheduleId = placementId
                request.orderImages = imageStrings
                presenter?.let { p ->
                    p.view.showLoading()
                    p.disposables.add(
                        p.repository.placeOrder(request, SubmitOrderCallback(p, request))
                    )
                }
            } else {
                presenter?.let { p ->
                    val existingOrderId = orderId ?: 0
                    p.view.showLoading()
                    val callback = OrderPlacementCallback(p, request)
                    p.disposables.add(
                        ApiCallHelper.subscribe(
                            ApiCallHelper.applySchedulers(p.repository.service.submitOrderPlacement(existingOrderId, request)),
                            { callback.onSuccess(it) },
                            { callback.onError(it) }
                        )
                    )
                }
            }

            // Location updates start right after the request is sent, not after it succeeds, and
            // only for a known user id with the "scrapingDataStatusRemoteConfigs" preference set;
            // each placement gets a new random UUID.
            val userId = preferences.getUserId()
            if (userId != null) {
                if (preferences.sharedPreferences.getBoolean("scrapingDataStatusRemoteConfigs", false)) {
                    val uuid = UUID.randomUUID()
                    LocationFetcher(
                        baseContext,
                        LocationCallback(this, userId, uuid)
                    ).startLocationUpdates()
                }
            }

            // Uses promoId as it is at submit time, so the event is sent whenever any AWAN poin
            // coupon was selected.
            if (promoId != null) {
                trackEvent("Clicked Deals With Coupons", "online_order_payment_method", isBridaBexSelected ?: false)
            }
        }, {
            // Runs the whole method again, including the holiday adjustment, the tracking and the
            // submission.
            placeOrder()
        }, false)
    }

    /**
     * The loan fields are copied into state first, because isBridaBexEnabled and the checks below
     * read them. For example, a LOYAL supplier matching supplierId with ableToSchedule true avoids
     * the forced CASH in the LOYAL block, while a LOYAL supplier with a different id gets CASH
     * there.
     */
    override fun showLastLoan(lastLoanDetails: LastLoanDetailsResponse.LastLoanDetailsData?) {
        val maximumScheduleDate = lastLoanDetails?.scheduling?.maximumScheduleDate
        lastLoanSupplierId = lastLoanDetails?.supplier?.supplierId
        isAbleToSchedule = lastLoanDetails?.scheduling?.ableToSchedule
        scheduleId = lastLoanDetails?.scheduling?.id
        isTransactionActive = lastLoanDetails?.transaction?.active
        isBridaBexUser = lastLoanDetails?.bridaBexUser
        relationshipType = lastLoanDetails?.supplier?.relationshipType
        activeOrdersCount = lastLoanDetails?.activeBridaBexOrders

        // The limit label shows only for an BRIDABEX user with a non-zero limit while
        // isBridaBexEligible holds. The label text is set even while hidden.
        lastLoanDetails?.lineOfCreditWithTrxAmount?.maxLoanLimit?.let { maxLoanLimitRaw ->
            val limit = maxLoanLimitRaw.toDouble()
            findViewById<AppCompatTextView>(R.id.bridaBexLimitAppCompatTextView).visibility =
                if (lastLoanDetails?.bridaBexUser == true && limit != 0.0 && isBridaBexEligible)
                    View.VISIBLE else View.GONE
            findViewById<AppCompatTextView>(R.id.bridaBexLimitAppCompatTextView).text =
                getString(R.string.remaining_limit, PriceFormatter.formatPrice(limit))
            findViewById<TextView>(R.id.bridaBexCanNotUseMessageTextView).visibility =
                if (!isBridaBexEligible) View.VISIBLE else View.GONE
        }

        setBridaBexEnabled(isBridaBexEnabled())

        // The statuses are turned into strings now (null becomes "null") and passed to
        // DecisionCallback together with the minimum-KYC decision request.
        presenter?.let { p ->
            val onboardingStatus = lastLoanDetails?.onboardingStatus.toString()
            val loanDetailStatus = lastLoanDetails?.lineOfCreditApplication?.status.toString()
            val lastAppWithMinKyc = lastLoanDetails?.lastAppWithMinKyc
            val callback = DecisionCallback(p, onboardingStatus, loanDetailStatus, lastAppWithMinKyc)
            p.disposables.add(
                ApiCallHelper.subscribe(
                    ApiCallHelper.applySchedulers(p.repository.service.getMinimumKycDecision()),
                    { callback.onSuccess(it) },
                    { callback.onError(it) }
                )
            )
        }

        val relType = lastLoanDetails?.supplier?.relationshipType
        if (relType == "LOYAL") {
            // lastLoanDetails cannot be null here, because relType, read from it, equals "LOYAL".
            val loyalSupplier = lastLoanDetails!!.supplier?.supplierId
            if (loyalSupplier == supplierId) {
                val scheduling = lastLoanDetails.scheduling
                if (scheduling != null) {
                    if (scheduling.ableToSchedule != true) selectPaymentMethod("CASH")
                } else {
                    selectPaymentMethod("CASH")
                }
            } else {
                selectPaymentMethod("CASH")
            }
        }

        // This final check forces CASH whenever BRIDABEX is unavailable. As a result, CASH may be
        // selected, and an estimate requested, more than once in one call.
        setBridaBexEnabled(isBridaBexEnabled())
        if (!isBridaBexEnabled()) selectPaymentMethod("CASH")
    }

    /**
     * Only the two named events get categories; any other name is sent with an empty list. The
     * payment method is "bridabex" or "cash" depending on isTempo.
     */
    fun trackEvent(name: String, screenName: String, isTempo: Boolean) {
        val categories = ArrayList<String>()
        categories.clear()
        when (name) {
            "Clicked Finish Order" -> {
                categories.add("onliONLINE_ORDER_JOURNEYne_order")
                categories.add("set_schedule")
            }
            "Clicked Deals With Coupons" -> {
                categories.add("onliONLINE_ORDER_JOURNEYne_order")
                categories.add("set_schedule")
                categories.add("awanpoin")
            }
        }
        val paymentTerm = if (isTempo) "bridabex" else "cash"
        val props = EventTrackerModel.Properties(
            preferences.getLoginMerchantId(),
            null,
            preferences.getUserId(),
        )
        val model = EventTrackerModel(
            name,
            categories,
            screenName,
            props,
            payment_method = paymentTerm,
        )
        eventTracker.track(model)
    }

    /**
     * Every direct child of ll_bridabex must be a ViewGroup, or the cast throws. Only the
     * grandchildren change their enabled state.
     */
    fun setBridaBexEnabled(enabled: Boolean) {
        for (i in 0 until findViewById<MaterialCardView>(R.id.ll_bridabex).childCount) {
            val group = findViewById<MaterialCardView>(R.id.ll_bridabex).getChildAt(i) as ViewGroup
            for (j in 0 until group.childCount) {
                group.getChildAt(j).isEnabled = enabled
            }
        }
    }

    /**
     * A null isSubmitEnabled disables the button. onResume calls this so the button matches the
     * flag after the screen comes back.
     */
    fun updateSubmitButton() {
        findViewById<AppCompatButton>(R.id.submit_button).isEnabled = isSubmitEnabled == true
    }

    /**
     * isOnboardingEligible and minKycEligible are updated on every call. A submitted application
     * made with minimum KYC replaces the BRIDABEX card with the in-progress view. The activation
     * banner appears only when minimum KYC is eligible, the onboarding status is eligible, minimum
     * KYC has passed and a line of credit exists. In any other case the views are left unchanged.
     */
    override fun showDecision(
        decisionData: DecisionResponse.Data?,
        onBoardingStatus: String,
        lineOfCreditApplicationStatus: String,
        isLastAppWithMinKyc: Boolean?,
    ) {
        isOnboardingEligible = isEligibleStatus(onBoardingStatus)
        minKycEligible = decisionData?.minKycEligible

        if (lineOfCreditApplicationStatus == "SUBMITTED" && isLastAppWithMinKyc == true) {
            findViewById<MaterialCardView>(R.id.ll_bridabex).visibility = View.GONE
            findViewById<View>(R.id.bridaBexActivationInProgressInclude).visibility = View.VISIBLE
            findViewById<View>(R.id.bridaBexActivationInclude).visibility = View.GONE
        } else if (decisionData?.minKycEligible == true && isEligibleStatus(onBoardingStatus)) {
            if (isMinKycPassed == true && hasLineOfCredit == true) {
                findViewById<MaterialCardView>(R.id.ll_bridabex).visibility = View.GONE
                findViewById<View>(R.id.bridaBexActivationInProgressInclude).visibility = View.GONE
                findViewById<View>(R.id.bridaBexActivationInclude).visibility = View.VISIBLE
                findViewById<TextView>(R.id.teltaTixCompanyNameTextView).text = getString(R.string.teltatix_name)
                trackEvent("shown_bridabex_activation_banner_in_online_order_screen", "online_order_payment_method", isBridaBexSelected ?: false)
                // The activation link leads to the same onboarding launch as the benefits dialog.
                findViewById<TextView>(R.id.activateTextView).setOnClickListener { onApplyBenefits() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method_online_order)
        supportActionBar?.title = "Pilih Pembayaran"
        enableHomeUp()

        // repeatOnLifecycle runs its block each time the activity reaches STARTED, so this screen
        // event is sent on every start, while the next one is sent once per creation.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onlineOrderAnalytics.trackOnlineOrder(
                    "payment_method_screen", "", "payment_method_screen", ""
                )
            }
        }
        onlineOrderAnalytics.trackOnlineOrder("viewed_payment_screen")

        // Starts as the current moment, so the Saturday check in isBridaBexEnabled uses today's
        // weekday until placeOrder changes it.
        selectedDate = Calendar.getInstance().time
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { PaymentMethodCollectJob(this@PaymentMethodOnlineOrderActivity).invokeSuspend() }

        // The presenter must be assigned here, before any request, because every presenter?. call
        // below is skipped while it is null.
        val loanDetailsPresenter = LoanDetailsPresenter(repository, this)
        presenter = loanDetailsPresenter
        loanDetailsPresenter.disposables.add(
            loanDetailsPresenter.repository.fetchHolidays(HolidayCallback(loanDetailsPresenter))
        )
        presenter?.loadLastLoanDetails()

        presenter?.let { p ->
            val callback = SalesCodeCallback(p)
            p.disposables.add(
                ApiCallHelper.subscribe(
                    ApiCallHelper.applySchedulers(p.repository.service.getSalesCodeList()),
                    { callback.onSuccess(it) },
                    { callback.onError(it) }
                )
            )
        }
        trackEvent("View Payment Page", "SKU choosing in online order", false)

        // The return-coupon request further down sends supplierId, so the extras must be read
        // before it.
        val resources = intent.getStringExtra("resources")
        if (resources == "new") {
            supplierId = intent.getStringExtra("supplierId")
            imagePaths = intent.getStringArrayExtra("imagePath")
        } else {
            intent.getStringExtra("scheduleDate")
            supplierId = intent.getStringExtra("supplierId")
            orderId = intent.getIntExtra("orderId", 0)
        }

        // The breakdown stays hidden until showOrderEstimate reveals it outside the "new" flow.
        findViewById<ConstraintLayout>(R.id.cl_non_image_estimate_breakup).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_input_sales_code).visibility = View.GONE

        findViewById<MaterialCardView>(R.id.ll_bridabex).setOnClickListener(BridaBexRadioClickListener(this))
        findViewById<MaterialCardView>(R.id.ll_cash).setOnClickListener(NavigationClickListener(this, 0))
        findViewById<AppCompatButton>(R.id.submit_button).setOnClickListener(ProcessOrderClickListener(this, 0))
        findViewById<RadioButton>(R.id.rb_sales_yes).setOnCheckedChangeListener(SalesCodeSwitchListener(this))
        findViewById<RadioGroup>(R.id.rb_sales).setOnCheckedChangeListener(SalesHelpRadioListener(this))
        findViewById<AppCompatTextView>(R.id.tv_total_estimated_heading).setOnClickListener(TooltipNavClickListener(0, this))
        findViewById<LinearLayout>(R.id.linear_layout_sales_code).setOnClickListener(ToggleNavClickListener(0, this))

        // Shows the payment-method walkthrough 200 ms later on the main thread. The subscription is
        // disposed together with the presenter.
        presenter?.disposables?.add(
            Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(PaymentOptionsShower(this)) { ErrorLogger(it) }
        )

        // Disabling only the row children and swapping the background greys out the pickup and
        // delivery choices; the rows still get the click listeners set below.
        setLayoutChildrenEnabled(findViewById(R.id.ll_chose_pickup), false)
        setLayoutChildrenEnabled(findViewById(R.id.ll_chose_delivery), false)
        findViewById<LinearLayout>(R.id.ll_chose_pickup).setBackgroundResource(R.drawable.shape_online_order_payment_method_disabled)
        findViewById<LinearLayout>(R.id.ll_chose_delivery).setBackgroundResource(R.drawable.shape_online_order_payment_method_disabled)
        findViewById<LinearLayout>(R.id.ll_edit_address).visibility = View.GONE

        merchantAddress = preferences.sharedPreferences.getString("loginMerchantAddress", null)
        findViewById<LinearLayout>(R.id.ll_chose_pickup).setOnClickListener(SelfServiceOrSalesRecordClickListener(0, this))
        findViewById<LinearLayout>(R.id.ll_chose_delivery).setOnClickListener(DeliveryOrSalesRecordClickListener(0, this))
        findViewById<FrameLayout>(R.id.fl_enter_your_address).setOnClickListener(PopupAddressClickListener(0, this))
        findViewById<AppCompatTextView>(R.id.tv_change_store_address).setOnClickListener(EditPaymentClickListener(0, this))

        // The local supplierId holds the value read from the extras for the return-coupon request.
        // The progress bar is shown before the two coupon requests start.
        presenter?.let { p ->
            val supplierId = supplierId
            p.view.setProgressVisible(true)
            val callback = CouponCallback(p)
            val couponObservable = p.repository.service.getCoupons("ONLINE_ORDER")
            val returnCouponObservable = p.repository.service.getReturnCoupons(supplierId)
            // zip emits only once both coupon requests succeed. An error from either one goes to
            // the callback's onError.
            val zipped = Observable.zip(
                couponObservable,
                returnCouponObservable,
                BiFunction<CouponUsedResponse, ReturnCouponResponse, Any> { coupons, returnCoupons -> Pair(coupons, returnCoupons) }
            )
            p.disposables.add(
                ApiCallHelper.subscribe(
                    ApiCallHelper.applySchedulers(zipped),
                    { callback.onSuccess(it) },
                    { callback.onError(it) }
                )
            )
        }
        findViewById<ConstraintLayout>(R.id.couponAvailableLayout).setOnClickListener(CouponDatePickClickListener(0, this))
        findViewById<TextView>(R.id.teltaTixTextView).text = getString(R.string.teltatix_name)

        // Items stay when their code starts with the query or their name contains it, ignoring
        // case: "ab" keeps code "AB12" and any name containing "ab". An empty query restores the
        // full list.
        findViewById<AutoCompleteTextView>(R.id.tv_sales_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val query = findViewById<AutoCompleteTextView>(R.id.tv_sales_code).text
                if (query?.length == 0) {
                    salesCodeAdapter?.let { it.items = salesCodeItems }
                } else {
                    salesCodeAdapter?.let { adapter ->
                        adapter.items = salesCodeItems.filter { item ->
                            item.salesCode.startsWith(query.toString(), true) ||
                                item.salesName.contains(query.toString(), true)
                        }
                    }
                }
                salesCodeAdapter?.notifyDataSetChanged()
                // Highlight the typed text in matching sales codes and names
                val enteredSalesCode = findViewById<AutoCompleteTextView>(R.id.tv_sales_code).text
                // Old TextAppearanceSpans are removed before the new ones are set, so only the
                // current match is bold; the same span object is applied to both the code and the
                // name.
                salesCodeAdapter?.items?.forEach { item ->
                    val highlightSpan = TextAppearanceSpan(
                        null, Typeface.BOLD, -1,
                        ColorStateList(arrayOf(IntArray(0)), intArrayOf(Color.BLACK)), null
                    )
                    for (s in item.salesCode.getSpans(0, item.salesCode.length, highlightSpan::class.java))
                        item.salesCode.removeSpan(s)
                    for (s in item.salesName.getSpans(0, item.salesName.length, highlightSpan::class.java))
                        item.salesName.removeSpan(s)
                    if (item.salesCode.startsWith(enteredSalesCode, true))
                        item.salesCode.setSpan(highlightSpan, 0, enteredSalesCode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (item.salesName.contains(enteredSalesCode, true)) {
                        val start = item.salesName.toString().indexOf(enteredSalesCode.toString(), 0, true)
                        item.salesName.setSpan(highlightSpan, start, start + enteredSalesCode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Any edit, clearing the field included, expands the list.
            override fun afterTextChanged(editable: Editable?) { expandSalesCodes() }
        })
    }

    /**
     * Resets "scheduleDate" to "", which showCashSelected treats as no stored date, then disposes
     * the presenter so pending requests are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        preferences.sharedPreferences.edit().putString("scheduleDate", "").apply()
        presenter?.dispose()
    }

    /**
     * Detaching the adapter listener while paused keeps item clicks from reaching the activity;
     * onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        salesCodeAdapter?.listener = null
    }

    override fun onResume() {
        super.onResume()
        salesCodeAdapter?.listener = this
        updateSubmitButton()
    }

    /**
     * Using a coupon goes straight to placement, with the same permission check and retry.
     */
    override fun onCouponUsed() {
        placeOrder()
    }

    /**
     * Same steps as showOrderPlacement, for a SubmitOrderResponse: the id falls back to orderId
     * then -1, the success screen opens and this activity finishes.
     */
    override fun showSubmitOrder(submitOrderResponse: SubmitOrderResponse?) {
        val supplierName = submitOrderResponse?.data?.supplierName
        val id = submitOrderResponse?.data?.id ?: orderId ?: -1
        val scheduleStr = selectedDate?.let { PriceFormatter.formatDate("EEE, d MMM yyyy", it) }
        startActivity(
            PriceFormatter.orderSuccessIntent(
                this, id, scheduleStr, supplierName,
                isOnboardingEligible, hasLineOfCredit, isMinKycPassed, minKycEligible
            )
        )
        finish()
    }

    /**
     * A null list simply clears the dates; a null entry is stored as "".
     */
    override fun showHolidays(holidays: List<HolidayResponse.Data.DataItem?>?) {
        holidayDates.clear()
        for (holiday in holidays ?: emptyList()) {
            holidayDates.add(holiday?.date ?: "")
        }
        val holidayStrings = holidayDates
        val today = Calendar.getInstance().also { cal ->
            cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        }
        // Weekends count as holidays; on weekdays only listed dates do
        var isSpecialDay = true
        if (today[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && today[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
            isSpecialDay = false
            for (date in holidayStrings) {
                // Each date is split on '-' or '/' into year, month and day, and the month is
                // reduced by one to match Calendar's zero-based months.
                val parts = Regex("-|/").split(date)
                val year = parts[0].toInt()
                val month = parts[1].toInt() - 1
                val day = parts[2].toInt()
                if (today[Calendar.YEAR] == year && today[Calendar.MONTH] == month && today[Calendar.DAY_OF_MONTH] == day) {
                    isSpecialDay = true
                }
            }
        }
        // The holiday group is only ever made visible here, never hidden again.
        if (isSpecialDay) findViewById<Group>(R.id.holidayInfoGroup).visibility = View.VISIBLE
    }

    /**
     * Entries are appended to salesCodeItems, and a new adapter with this activity as its listener
     * is attached on every call. With null data or a null list nothing changes, the adapter stays
     * null and the TextWatcher filtering has no effect.
     */
    override fun showSalesCode(salesCodeData: SalesCodeResponse.Data?) {
        if (salesCodeData?.saleCodeList != null) {
            for (d in salesCodeData.saleCodeList!!) {
                salesCodeItems.add(SalesItemsSpannable(d.salesCode.orEmpty(), d.salesPersonName.orEmpty()))
            }
            salesCodeAdapter = SalesCodeAdapter(this, salesCodeItems).also {
                it.listener = this
            }
            findViewById<RecyclerView>(R.id.rv_sales_code).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_sales_code).adapter = salesCodeAdapter
        }
    }
}
