/*
 * Lets the user pick either an eligible promo or an already-used coupon and return the priced
 * result to the caller. onCreate attaches two adapters to two lists, hides both section titles and
 * asks the presenter for promos (only when trxNumber is present) and for coupons. Presenter
 * callbacks fill the adapters, reset their selection arrays and reveal a title when its list is
 * non-empty. Picking an item in one list clears the other list's selection flags, records the
 * choice in selectedItem and enables the apply button. Applying a voucher returns the amounts as
 * RESULT_OK on the activity's own intent and finishes.
 */
package com.teltatix.app.stilib.ui.activity.transaction.availablepromo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.changenumber.PromoClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.ApplyVoucherResponse
import com.teltatix.app.stilib.data.model.response.CouponUsedResponse
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity
import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util2.IndonesianDates.DateFormatter
import app.voucher.ApplyVoucherPresenter
import app.voucher.AvailablePromoAdapter
import voucher.BaseVoucherActivity
import app.voucher.CouponUsedAdapter
import app.voucher.VoucherView

@AndroidEntryPoint
class AvailablePromoActivity: BaseVoucherActivity<ApplyVoucherPresenter>(),
    VoucherView,
    AvailablePromoAdapter.AvailablePromoListener,
    CouponUsedAdapter.CouponUsedListener {

    /**
     * Read once from the intent; when it is null, eligible promos are never requested and the
     * promo list stays empty.
     */
    var trxNumber: String? = null
    /**
     * Holds only the most recent pick, so choosing a coupon after a promo replaces the promo.
     */
    var selectedItem: PromoOrCoupon? = null
    var couponAdapter : CouponUsedAdapter? = null
    var promoAdapter: AvailablePromoAdapter? = null
    /**
     * Reassigned for the coupon list, so after onCreate this field refers to the coupon list's
     * manager; each RecyclerView keeps its own instance.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ApplyVoucherPresenter(apiService, this)

        setContentView(R.layout.activity_available_promo)
        enableHomeAsUp()
        setActionBarTitle("Promo Tersedia")

        trxNumber = intent.getStringExtra("trxNumber")

        // The title stays hidden until showEligiblePromo receives at least one promo.
        findViewById<TextView>(R.id.tv_promo_title).visibility = View.GONE
        promoAdapter = AvailablePromoAdapter(this, this)
        linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_available_promo).apply {
            adapter = promoAdapter
            layoutManager = linearLayoutManager
        }
        findViewById<TextView>(R.id.tv_coupon_title).visibility = View.GONE
        couponAdapter = CouponUsedAdapter(this, this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_available_coupon).apply {
            adapter = couponAdapter
            layoutManager = linearLayoutManager
        }

        findViewById<Button>(R.id.apply_voucher_button).setOnClickListener(PromoClickListener(this, 3))

        // Promos are fetched only when trxNumber was passed; used coupons are always requested for
        // "BRIDABEX".
        if (null != trxNumber) {
            // The null check just above is what makes the non-null assertion hold.
            presenter?.getEligiblePromo(trxNumber!!)
        }
        presenter?.getCouponUsed("BRIDABEX")
    }

    /**
     * Only redraws the coupon list from its current data and flags.
     */
    override fun onUseClicked() {
        couponAdapter?.notifyDataSetChanged()
    }

    override fun onUseClicked2() {
        promoAdapter?.notifyDataSetChanged()
    }

    /**
     * When item is null, promoId falls back to an empty string and formatDate receives null;
     * point, rewardId and the balance are always sent as fixed values.
     */
    override fun onDetailClicked(item: CouponUsedResponse.Data.DataItem?) {
        val promoId = item?.promoId ?: ""
        val formattedDate = DateFormatter.formatDate(item?.expiryDate)
        val intent = Intent(this, JalviLinActivity::class.java)
        intent.putExtra("promoId", promoId)
        intent.putExtra("point", "")
        intent.putExtra("rewardId", "")
        intent.putExtra("expiredDate", formattedDate)
        intent.putExtra("valteVanBalance", 0)
        startActivity(intent)
    }

    /**
     * promoId is forwarded unchanged, including null.
     */
    override fun onDetailClicked(promoId: String?) {
        val intent = Intent(this@AvailablePromoActivity, PromoDetailActivity::class.java)
        intent.putExtra("promoId", promoId)
        startActivity(intent)
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    /**
     * A null data field leaves the adapter unchanged. Otherwise null entries are dropped and
     * selectedItems is replaced by a zeroed array of the new size. For example, three entries with
     * one null give two items and selectedItems [0, 0]. The title is only ever shown here and is
     * never hidden again.
     */
    override fun showEligiblePromo(response: EligiblePromoResponse) {
        val promoList = response.data
        if (promoList != null) {
            if (promoList.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_promo_title).visibility = View.VISIBLE
            }
            promoAdapter?.let {
                it.items.clear()
                it.items.addAll(promoList.filterNotNull())
                it.selectedItems = IntArray(it.items.size)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Coupons sit one level deeper (data.data) than promos. Either null level leaves the list
     * unchanged, and unlike promos, entries are not filtered for nulls.
     */
    override fun showCouponUsed(response: CouponUsedResponse) {
        val couponData = response.data
        if (couponData != null) {
            val couponList = couponData.data
            if (couponList != null) {
                if (couponList.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_coupon_title).visibility = View.VISIBLE
                }
                couponAdapter?.let {
                    it.items.clear()
                    it.items.addAll(couponList)
                    it.selectedItems = IntArray(it.items.size)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The amounts are written into the intent that launched this activity, so the result also
     * carries the original extras such as trxNumber; null data puts null values.
     */
    override fun showApplyVoucherResult(response: ApplyVoucherResponse) {
        intent.putExtra("trxAmount", response.data?.trxAmount)
        intent.putExtra("discountAmount", response.data?.discountAmount)
        intent.putExtra("adminFee", response.data?.adminFee)
        intent.putExtra("finalAmount", response.data?.finalAmount)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Zeroing each coupon flag keeps one selection across both lists; the promo adapter manages
     * its own flags.
     */
    override fun onPromoSelected(
        promoId: String,
        promoName: String,
        promoTitle: String
    ) {
        // The promo title is sent as the event's promoType.
        trackPromoEvent("Clicked Use Promo",promoTitle)
        if (null != couponAdapter) {
            for (i in 0 until couponAdapter!!.selectedItems.size) {
                couponAdapter!!.selectedItems[i] = 0
            }
            couponAdapter!!.notifyDataSetChanged()
        }
        findViewById<AppCompatTextView>(R.id.amount_voucher_tv).text = promoName
        selectedItem = PromoOrCoupon(PromoType.PROMO, promoId)
        findViewById<Button>(R.id.apply_voucher_button).isEnabled = true
    }

    /**
     * Mirrors onPromoSelected: it clears the promo flags and records a COUPON selection.
     */
    override fun onVoucherSelected(
        couponId: String,
        couponName: String,
        couponType: String
    ) {
        // The coupon type is sent as the event's promoType.
        trackPromoEvent("Clicked Use Coupon",couponType)
        if (null != promoAdapter) {
            for (i in 0 until promoAdapter!!.selectedItems.size) {
                promoAdapter!!.selectedItems[i] = 0
            }
            promoAdapter!!.notifyDataSetChanged()
        }
        findViewById<AppCompatTextView>(R.id.amount_voucher_tv).text = couponName
        selectedItem = PromoOrCoupon(PromoType.COUPON, couponId)
        findViewById<Button>(R.id.apply_voucher_button).isEnabled = true
    }

    /**
     * Every event carries the single journey "bridabex_journey", the merchant and GA ids, with
     * promoType sent as promoId.
     */
    fun trackPromoEvent(eventName: String,promoType : String){
        val journeyList = arrayListOf<String>()
        journeyList.clear()
        journeyList.add("bridabex_journey")
        val props = EventTrackerModel.Properties(
            merchantId = preferences.getLoginMerchantId(),
            gaId = preferences.getGaId(),
            promoId = promoType
        )
        val event = EventTrackerModel(
            eventName, journeyList, null, props
        )
        eventTracker.trackEvent(event)
    }

    enum class PromoType { PROMO, COUPON }

    /**
     * Pairs the id with the list it came from, so the single selectedItem shows whether a promo or
     * a coupon was chosen.
     */
    data class PromoOrCoupon(val type: PromoType, val id: String)
}
