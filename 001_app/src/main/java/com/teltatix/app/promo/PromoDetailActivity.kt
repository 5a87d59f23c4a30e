/*
 * Shows the details of one promo in an MVP setup: onCreate creates the presenter, sets the layout
 * and toolbar, then passes the promoId intent extra to the presenter, or shows a toast and closes
 * when the extra is missing. The presenter then drives the screen through the view callbacks,
 * toggling a shimmer placeholder and filling in the loaded detail.
 */
package com.teltatix.app.promo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import com.teltatix.app.R
import com.teltatix.app.network.model.response.PromoDetailResponse
import com.bumptech.glide.Glide
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import date.DateFormatter
import html.HtmlUtils
import kotlinx.android.synthetic.main.activity_promo_detail.*
import promodetail.BaseMvpActivity
import app.promo.CallToActionClickListener
import promodetail.PromoDetailPresenter
import promodetail.PromoDetailView

@AndroidEntryPoint
class PromoDetailActivity : BaseMvpActivity<PromoDetailPresenter>(), PromoDetailView {

    /**
     * Stops the animation before hiding it so the shimmer does not keep animating while gone.
     */
    override fun hideShimmer() {
        shf_promo_content.stopShimmer()
        shf_promo_content.visibility = View.GONE
    }

    override fun showShimmer() {
        shf_promo_content.visibility = View.VISIBLE
        shf_promo_content.startShimmer()
    }
    override fun showPromoDetail(detail: PromoDetailResponse.PromoDetail) {
        Glide.with(this)
            .load(detail.image)
            .placeholder(R.drawable.ic_image_placeholder)
            .into(iv_promo_image)

        tv_promo_title.text = detail.name
        tv_promo_end_date.text = String.format(getString(R.string.text_promo_end_date), DateFormatter.formatChangeDateFormat(detail.endDate))
        // HtmlUtils handles API 24 and later; older devices use the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_promo_tnc.text = HtmlUtils.fromHtml(detail.description)
        } else {
            tv_promo_tnc.text = Html.fromHtml(detail.description)
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one not in #RRGGBB or #AARRGGBB form.
        detail.backgroundColor?.let {
            rl_image_background.background = ColorDrawable(Color.parseColor(it))
        }

        if (detail.minTrxAmount != null) {
            tv_promo_amount.visibility = View.VISIBLE
            tv_promo_amount.text = String.format(getString(R.string.text_minimum_transaction_voucher_code),
                    CurrencyFormatter.format(detail.minTrxAmount))
        } else {
            tv_promo_amount.visibility = View.GONE
        }

        // The button gets its title and click handler whenever a call-to-action exists, but is
        // made visible only when show is true; otherwise its visibility is not changed here.
        detail.callToAction?.let {
            btn_promo_cta.text = it.title
            btn_promo_cta.setOnClickListener(CallToActionClickListener(this, it))
            if (it.show == true) {
                btn_promo_cta.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PromoDetailPresenter(apiService, this)
        setContentView(R.layout.activity_promo_detail)

        showToolbarBackButton(true)
        setToolbarTitle("Promo")

        // Replaces the literal title set just above, so the resource string is what appears.
        setToolbarTitle(getString(R.string.title_info_promo))
        showToolbarBackButton(true)

        val promoId = intent.getStringExtra("promoId")
        if (promoId == null) {
            Toast.makeText(applicationContext, R.string.text_promo_id_missing, Toast.LENGTH_SHORT).show()
            finish()
        } else {
            presenter?.loadPromoDetail(promoId)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
