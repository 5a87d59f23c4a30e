/*
 * Shows the detail of one coupon bought with points. onCreate reads the promo id, reward id, point
 * price, expiry date and balance from the launching intent, builds a PromoDetailPresenter with
 * this activity as its view and asks it to fetch the promo. The fetched detail comes back through
 * showPromoDetail, which uses the point price and expiry date already read in onCreate to choose
 * between the buyable and expired layouts. The buy button hands the promo and reward ids to
 * ValteVanRedeemClickListener, and the warning dialog's button closes the screen.
 */
package com.teltatix.app.stilib.ui.activity.transaction.valtevan

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.PromoDetailResponse
import com.teltatix.app.stilib.ui.dialog.transction.valtevan.WarningDialogWithSingleButton
import dagger.hilt.android.AndroidEntryPoint
import app.jalvilin.ValteVanRedeemClickListener
import app.jalvilin.BaseJalviLinActivity
import app.jalvilin.PromoDetailPresenter
import app.jalvilin.PromoDetailView

@AndroidEntryPoint
class JalviLinActivity : BaseJalviLinActivity<PromoDetailPresenter>(),
    PromoDetailView,
    WarningDialogWithSingleButton.WarningDialogListener {

    @JvmField var pointValue: String? = null
    var expiredDate: String? = null
    @JvmField var valteVanBalance: Int? = null

    /**
     * Each getter calls findViewById on every access, so these work only after setContentView has
     * run in onCreate.
     */
    private val tv_coupon_title: TextView get() = findViewById(R.id.tv_coupon_title)
    private val tv_coupon_tnc: TextView get() = findViewById(R.id.tv_coupon_tnc)
    private val tv_coupon_end_date: TextView get() = findViewById(R.id.tv_coupon_end_date)
    private val pointLayout: View get() = findViewById(R.id.pointLayout)
    private val pointAmountTv: TextView get() = findViewById(R.id.pointAmountTv)
    private val buyCouponBtn: View get() = findViewById(R.id.buyCouponBtn)

    override fun onButtonClicked() {
        finish()
    }

    /**
     * Sends one event with a single tag and the detail screen label, carrying the logged-in
     * merchant id and the GA id from preferences.
     */
    fun trackPointEvent(eventName: String, description: String) {
        val tags: MutableList<String> = ArrayList()
        tags.clear()
        tags.add("awanpoin")
        val properties = EventTrackerModel.Properties(
            preferences.getLoginMerchantId(), null, preferences.getGaId()
        )
        val model = EventTrackerModel(
            eventName,
            tags,
            "awanpoindetail",
            properties
        )
        eventTracker.trackEvent(model)
    }

    @SuppressLint("SetTextI18n")
    override fun showPromoDetail(data: PromoDetailResponse.PromoDetail) {
        tv_coupon_title.text = data.name

        // From API 24 the compact HTML mode is used; older versions only have the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_coupon_tnc.text = Html.fromHtml(
                data.description, Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tv_coupon_tnc.text = Html.fromHtml(data.description)
        }

        // Without a point price the coupon is shown as an expired voucher and cannot be bought
        if (pointValue.isNullOrEmpty()) {
            pointLayout.visibility = View.GONE
            buyCouponBtn.visibility = View.GONE
            tv_coupon_end_date.text = getString(R.string.text_voucher_date_expired)
                .format(expiredDate)
        } else {
            pointLayout.visibility = View.VISIBLE
            buyCouponBtn.visibility = View.VISIBLE
            pointAmountTv.text = pointValue

            // The validity from the response gets the suffix Hari, so a validity of 30 fills the
            // template with "30 Hari".
            tv_coupon_end_date.text = getString(R.string.text_coupon_date_validity)
                .format("${data.properties?.validity} Hari")
        }
    }

    override fun onPromoEmpty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before fetchPromo below, and the extras after setContentView
        // are read before the fetch starts so showPromoDetail can use them.
        presenter = PromoDetailPresenter(apiService, this)
        setContentView(R.layout.activity_awan_point_detail)
        enableHomeAsUp()
        setActionBarTitle("Detail Kupon")
        val promoCode = intent.getStringExtra("promoId")
        val rewardId = intent.getStringExtra("rewardId")
        pointValue = intent.getStringExtra("point")
        expiredDate = intent.getStringExtra("expiredDate")
        // A missing extra gives 0, so valteVanBalance is never null after this.
        valteVanBalance = intent.getIntExtra("valteVanBalance", 0)

        // Without a promoId no fetch runs and the detail views stay as laid out.
        promoCode?.let {
            presenter?.fetchPromo(it)
        }
        buyCouponBtn.setOnClickListener(ValteVanRedeemClickListener(
            this,
            promoCode,
            rewardId
        ))
    }

}
