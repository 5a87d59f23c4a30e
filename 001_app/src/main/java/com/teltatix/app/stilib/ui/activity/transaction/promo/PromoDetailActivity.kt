/*
 * Shows one promo's details. onCreate reads the "promoId" extra and asks the presenter's
 * repository for that promo, with a PromoDetailCallback reporting back. The answer arrives in
 * showPromoDetail, which fills the image, title, end date, terms, minimum amount and
 * call-to-action button. While loading, a shimmer layout is shown: showProgress starts it, and
 * hideProgress stops it and hides it.
 */
package com.teltatix.app.stilib.ui.activity.transaction.promo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import android.widget.Toast
import app.format.CurrencyFormatter
import app.ui.util2.IndonesianDates.DateFormatter
import app.promo.CallToActionClickListener
import app.promo.PromoBaseActivity
import app.promo.PromoDetailCallback
import app.promo.PromoDetailPresenter
import app.promo.PromoDetailView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PromoDetailResponse
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromoDetailActivity : PromoBaseActivity<PromoDetailPresenter>(), PromoDetailView {

    companion object {

        const val INITIAL_STATE = 0
    }

    /**
     * Each getter calls findViewById on every access, so they can be used only after
     * setContentView.
     */
    private val iv_promo_image: ImageView get() = findViewById(R.id.iv_promo_image)
    private val tv_promo_title: TextView get() = findViewById(R.id.tv_promo_title)
    private val tv_promo_end_date: TextView get() = findViewById(R.id.tv_promo_end_date)
    private val tv_promo_tnc: TextView get() = findViewById(R.id.tv_promo_tnc)
    private val tv_promo_amount: TextView get() = findViewById(R.id.tv_promo_amount)
    private val rl_image_background: View get() = findViewById(R.id.rl_image_background)
    private val btn_promo_cta: Button get() = findViewById(R.id.btn_promo_cta)
    private val shf_promo_content: ShimmerFrameLayout get() = findViewById(R.id.shf_promo_content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = PromoDetailPresenter(
            apiService,
            this
        )

        setContentView(R.layout.activity_promo_detail)

        enableHomeAsUp()
        setActionBarTitle("Promo")
        setActionBarTitle(getString(R.string.title_info_promo))
        enableHomeAsUp()

        val promoId = intent.getStringExtra("promoId")
        // Without an id, a toast is shown and the screen finishes. The else branch makes sure no
        // request is sent.
        if (promoId == null) {
            Toast.makeText(
                applicationContext,
                R.string.text_promo_id_missing,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        } else {
            // Progress is shown first. The returned disposable is kept in the presenter's
            // disposables.
            presenter?.let { promoPresenter ->
                promoPresenter.view.showProgress()
                val disposable = promoPresenter.repository.getPromoDetail(
                    promoId,
                    PromoDetailCallback(promoPresenter)
                )
                promoPresenter.disposables.add(disposable)
            }
        }
    }

    override fun showPromoDetail(detail: PromoDetailResponse.PromoDetail) {
        Glide.with(this)
            .load(detail.image)
            .placeholder(R.drawable.ic_image_placeholder)
            .into(iv_promo_image)

        tv_promo_title.text = detail.name

        // The date is formatted by DateFormatter first, then put into the placeholder of the
        // string resource.
        tv_promo_end_date.text = String.format(
            getString(R.string.text_promo_end_date),
            DateFormatter.formatDate(detail.endDate)
        )

        // On API 24 and above, the HTML description is parsed with FROM_HTML_MODE_LEGACY. Older
        // versions use the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_promo_tnc.text = Html.fromHtml(detail.description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            tv_promo_tnc.text = Html.fromHtml(detail.description)
        }

        // The background is changed only when a colour is given. Color.parseColor accepts forms
        // such as "#FF0000" and throws IllegalArgumentException for strings it cannot parse.
        detail.backgroundColor?.let {
            rl_image_background.background = ColorDrawable(Color.parseColor(it))
        }

        // A null minimum amount hides the row with GONE. Otherwise the amount is formatted by
        // CurrencyFormatter and put into the voucher string.
        if (detail.minTrxAmount != null) {
            tv_promo_amount.setVisibility(View.VISIBLE)
            tv_promo_amount.text = String.format(
                getString(R.string.text_minimum_transaction_voucher_code),
                CurrencyFormatter.format(detail.minTrxAmount)
            )
        } else {
            tv_promo_amount.setVisibility(View.GONE)
        }

        // Text and click listener are set whenever a call-to-action exists. The button is made
        // visible only when show is true; otherwise its visibility stays as it was.
        detail.callToAction?.let { cta ->
            btn_promo_cta.text = cta.title
            btn_promo_cta.setOnClickListener(CallToActionClickListener(this, cta))

            if (cta.show == true) {
                btn_promo_cta.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Stops the shimmer animation and removes the layout with GONE, so it takes no space.
     */
    override fun hideProgress() {
        shf_promo_content.stopShimmer()
        shf_promo_content.setVisibility(View.GONE)
    }

    /**
     * Makes the layout visible before starting the animation.
     */
    override fun showProgress() {
        shf_promo_content.setVisibility(View.VISIBLE)
        shf_promo_content.startShimmer()
    }
}
