/*
 * Lets the user choose one eligible promo or one used coupon for a transaction, applies it, and
 * returns the resulting amounts to the caller. onCreate builds the presenter and both adapters,
 * wires the apply button, and then asks the presenter for promos and coupons. The presenter
 * answers through the PromoView callbacks, which refill the adapters. The adapters report picks
 * through onPromoUseClicked and onCouponUseClicked. Those callbacks clear the other list's marks
 * and store the pick in selectedPromo, which the apply button reads. onVoucherApplied puts the
 * amounts on the intent, sets RESULT_OK and finishes.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.available_promo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.ApplyVoucherResponse
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.EligiblePromoResponse
import dagger.hilt.android.AndroidEntryPoint
import ub.AvailablePromoPresenter
import ub.BaseMvpActivity
import ub.CouponAdapter
import ub.PromoAdapter
import ub.PromoView
import v8.DateFormatter
import v8.KycRouter

@AndroidEntryPoint
class AvailablePromoActivity : PromoView, PromoAdapter.PromoAdapterListener, CouponAdapter.CouponAdapterListener, BaseMvpActivity<AvailablePromoPresenter>()  {
    private lateinit var promoAdapter: PromoAdapter
    private lateinit var couponAdapter: CouponAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Read from the launching intent in onCreate. When it is null, eligible promos are never
     * requested.
     */
    private var trxNumber : String? = null
    /**
     * Holds the single current choice across both lists, and each use-click callback overwrites
     * it. It stays null until the first pick, so the apply button does nothing before then.
     */
    private var selectedPromo: PromoOrCoupon? = null

    override fun showProgress() {
        BaseActivity.showProgressDialog(this)
    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    override fun showPromos(data: EligiblePromoResponse) {
        val items = data.data
        // A null list leaves the adapter untouched. An empty list still clears the adapter but
        // keeps the title hidden.
        if(items != null) {
            if (items.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_promo_title).visibility = View.VISIBLE
            }
            if (::promoAdapter.isInitialized) {
                promoAdapter.items.clear()
                promoAdapter.items.addAll(items)
                // The selection marks are rebuilt at the new size, all zero. For example, 3 promos
                // give [0, 0, 0], which drops any earlier mark.
                promoAdapter.selected = IntArray(promoAdapter.items.size)
                promoAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun refreshPromos() {
        if(::promoAdapter.isInitialized) {
            promoAdapter.notifyDataSetChanged()
        }
    }

    override fun showCoupons(data: CouponUsedResponse) {
        // Coupons sit one level deeper in their response than promos do, and either level may be
        // null.
        val items = data.data?.data
        if(items != null) {
            if (items.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_coupon_title).visibility = View.VISIBLE
            }
            if (::couponAdapter.isInitialized) {
                couponAdapter.items.clear()
                couponAdapter.items.addAll(items)
                // As with promos, each refill resets every coupon mark to 0.
                couponAdapter.selected = IntArray(couponAdapter.items.size)
                couponAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onVoucherApplied(data: ApplyVoucherResponse) {
        // The amounts go onto this activity's own launching intent, which is then returned as the
        // result. An extra is null whenever the response carries no data.
        intent.putExtra("trxAmount", data.data?.trxAmount)
        intent.putExtra("discountAmount", data.data?.discountAmount)
        intent.putExtra("adminFee", data.data?.adminFee)
        intent.putExtra("finalAmount", data.data?.finalAmount)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun refreshCoupons() {
        if(::couponAdapter.isInitialized) {
            couponAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data requests come only at the end of onCreate, after both adapters exist. This is
        // why the isInitialized checks in the callbacks pass.
        presenter = AvailablePromoPresenter(apiService, this)
        setContentView(R.layout.activity_available_promo)
        showToolbarBackButton(true)
        setToolbarTitle("Promo Tersedia")
        trxNumber = intent.getStringExtra("trxNumber")
        findViewById<TextView>(R.id.tv_promo_title).visibility = View.GONE
        promoAdapter = PromoAdapter(this, this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_available_promo).adapter = promoAdapter
        findViewById<RecyclerView>(R.id.rv_available_promo).layoutManager = linearLayoutManager

        findViewById<TextView>(R.id.tv_coupon_title).visibility = View.GONE
        couponAdapter = CouponAdapter(this, this)
        // Each RecyclerView needs its own LayoutManager, so a new one is made here. From this
        // point the field refers to the coupon list's manager.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_available_coupon).adapter = couponAdapter
        findViewById<RecyclerView>(R.id.rv_available_coupon).layoutManager = linearLayoutManager

        findViewById<Button>(R.id.apply_voucher_button).setOnClickListener { apply ->
            selectedPromo?.let {
                // The stored type decides whether the id goes to the promo call or to the coupon
                // call.
                if(it.type == PromoCoupon.PROMO) {
                    presenter?.useAvailablePromo(
                        trxNumber.toString(),
                        it.id
                    )
                } else if (it.type == PromoCoupon.COUPON) {
                    presenter?.useAvailableCoupon(
                        trxNumber.toString(),
                        it.id,
                    )
                }
            }
        }

        // Promos are requested only when a transaction number was passed in, while coupons are
        // always requested for BRIDABEX.
        trxNumber?.let { presenter?.getEligiblePromos(it) }
        presenter?.getUsedCoupons("BRIDABEX")
    }

    override fun openPromoDetail(id: String) {
        startActivity(KycRouter.navigator.createPromoDetailIntent(this, id))
    }

    override fun onPromoUseClicked(promoId: String, amountText: String, eventDetail: String) {
        trackEvent("Clicked Use Promo", eventDetail)
        if(::couponAdapter.isInitialized) {
            // Zeroing every coupon mark means a promo pick replaces any coupon pick on screen,
            // just as selectedPromo is replaced below.
            for (i in couponAdapter.selected.indices) {
                couponAdapter.selected[i] = 0
            }
            couponAdapter.notifyDataSetChanged()
        }
        findViewById<AppCompatTextView>(R.id.amount_voucher_tv).text = amountText
        selectedPromo = PromoOrCoupon(PromoCoupon.PROMO, promoId)
        findViewById<Button>(R.id.apply_voucher_button).isEnabled = true
    }

    override fun onCouponUseClicked(couponId: String, amountText: String, eventDetail: String) {
        trackEvent("Clicked Use Coupon", eventDetail)
        if(::promoAdapter.isInitialized) {
            // This mirrors the promo case: choosing a coupon clears every promo mark, so only one
            // list ever shows a choice.
            for (i in promoAdapter.selected.indices) {
                promoAdapter.selected[i] = 0
            }
            promoAdapter.notifyDataSetChanged()
        }
        findViewById<AppCompatTextView>(R.id.amount_voucher_tv).text = amountText
        selectedPromo = PromoOrCoupon(PromoCoupon.COUPON, couponId)
        findViewById<Button>(R.id.apply_voucher_button).isEnabled = true
    }

    fun trackEvent(eventName: String, eventDetail: String) {
        // Builds an event tagged bridabex_journey, with the user and merchant ids taken from
        // preferences, and passes it to eventTracker.
        val tags = ArrayList<String>()
        tags.clear()
        tags.add("bridabex_journey")
        val properties = EventTrackerModel.Properties(preferences.userId, null, preferences.merchantId, eventDetail = eventDetail)
        val newEvent = EventTrackerModel(eventName, tags, null, properties)
        eventTracker.track(newEvent)
    }

    /**
     * Pairs an id with the list it came from, so the apply button knows which presenter call to
     * make.
     */
    data class PromoOrCoupon(val type: PromoCoupon, val id: String)
    enum class PromoCoupon { PROMO, COUPON }

    override fun openCouponDetail(item: CouponUsedResponse.Data.DataItem) {
        // The expiry date is formatted before it is passed on. A missing promoId is sent as an
        // empty string.
        val expiryDate = DateFormatter.helper.formatDate(item.expiryDate)
        startActivity(
            KycRouter.navigator.createCouponDetailIntent(
                this,
                item.promoId ?: "",
                "",
                "",
                expiryDate,
                0
            )
        )
    }

}
