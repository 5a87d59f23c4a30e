/*
 * Shows one coupon's detail screen. onCreate reads the ids, point amount, expiry date and balance
 * from the launching intent, asks a JalviLinPresenter for the promo detail, and wires the buy
 * button. showPromoDetail then fills in the title and the HTML terms and picks between two layouts
 * based on the point amount stored earlier.
 */
package com.teltatix.app.home.dashboard.awan_point.detail

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import valtevan.JalviLinPresenter
import valtevan.JalviLinView
import valtevan.BasePresenterActivity
import valtevan.BuyCouponClickListener
import valtevan.HtmlUtils
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.WarningDialogWithSingleButton
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.PromoDetailResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_awan_point_detail.*

@AndroidEntryPoint
class JalviLinActivity: BasePresenterActivity<JalviLinPresenter>(),
    JalviLinView,
    WarningDialogWithSingleButton.Listener {

    // These are kept from the intent so that showPromoDetail, which runs later, can choose the
    // layout and the date text.
    private var pointAmount : String? = null
    private var expiredDate : String? = null
    private var valteVanBalance : Int? = null

    companion object{
        const val DEFAULT_VALUE = 0
    }

    // Sends one analytics event whose list holds only "awanpoin", tagged with the user id and
    // phone number from preferences.
    fun trackJalviLin(eventName: String, sourceName: String){
        val modelList = arrayListOf<String>()
        modelList.clear()
        modelList.add("awanpoin")

        val properties = EventTrackerModel.Properties(
            preferences.getUserId(),
            null,
            preferences.getPhoneNumber()
        )

        val model = EventTrackerModel(
            eventName,
            modelList,
            "awanpoindetail",
            properties
        )

        eventTracker.track(model)
    }

    override fun onCloseActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter must exist before getPromoDetail below; while it is null, the ?. call
        // would skip the fetch without any error.
        presenter = JalviLinPresenter(apiService, this)

        setContentView(R.layout.activity_awan_point_detail)

        showToolbarBackButton(true)
        setToolbarTitle("Detail Kupon")

        val promoId = intent.getStringExtra("promoId")
        val rewardId = intent.getStringExtra("rewardId")
        pointAmount = intent.getStringExtra("point")
        expiredDate = intent.getStringExtra("expiredDate")
        // If the extra is missing, the result is 0, so a missing balance looks the same as a zero
        // balance.
        valteVanBalance = intent.getIntExtra("valteVanBalance", DEFAULT_VALUE)

        // Without a promoId, no detail is requested here.
        promoId?.let { presenter?.getPromoDetail(it) }

        // Both ids go to the listener exactly as read from the intent, and either may be null.
        buyCouponBtn.setOnClickListener(BuyCouponClickListener(this, promoId, rewardId))
    }

    override fun showPromoDetail(data: PromoDetailResponse.PromoDetail) {
        tv_coupon_title.text = data.name

        // API 24 and above use HtmlUtils.fromHtml; older versions use the deprecated one-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_coupon_tnc.text= HtmlUtils.fromHtml(data.description)
        }else{
            @Suppress("DEPRECATION")
            tv_coupon_tnc.text= Html.fromHtml(data.description)
        }

        // A null or empty point amount hides the price and buy button and shows the expiry date.
        // Otherwise, for example with "150" points and a validity of 30, the price and button are
        // shown along with "30 Hari".
        if(pointAmount.isNullOrEmpty()){
            pointLayout.visibility = View.GONE
            buyCouponBtn.visibility = View.GONE

            tv_coupon_end_date.text = String.format(getString(R.string.text_voucher_date_expired), expiredDate)
        }else{
            pointLayout.visibility = View.VISIBLE
            buyCouponBtn.visibility = View.VISIBLE

            pointAmountTv.text = pointAmount

            tv_coupon_end_date.text = String.format(getString(R.string.text_coupon_date_validity), "${data.properties?.validity} Hari")
        }
    }

    override fun onWarningDismissed() {
        // Nothing to do when the warning is dismissed
    }
}
