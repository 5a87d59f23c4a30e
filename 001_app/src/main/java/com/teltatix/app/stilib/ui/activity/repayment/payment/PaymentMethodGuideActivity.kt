/*
 * Presents the how-to-pay guides as tabbed pages backed by PaymentGuidePagerAdapter and hands the
 * adapter the PaymentMethodResponse passed in the intent. The order matters. The adapter is
 * attached to the ViewPager, then the TabLayout is linked so it creates one tab per page. Each
 * created tab then gets a custom title view, the TabLayout is bound and given its listener, and
 * the response is handed over last.
 */
package com.teltatix.app.stilib.ui.activity.repayment.payment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.res.ResourcesCompat
import app.payment.guide.InjectablePaymentActivity
import app.payment.guide.PaymentMethodPresenter
import app.payment.guide.PaymentMethodTabListener
import app.payment.guide.PaymentMethodView
import pager.PaymentGuidePagerAdapter

@AndroidEntryPoint
class PaymentMethodGuideActivity : InjectablePaymentActivity<PaymentMethodPresenter>(), PaymentMethodView {
    /**
     * Nullable, but assigned in onCreate before any read.
     */
    private var pagerAdapter: PaymentGuidePagerAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PaymentMethodPresenter(apiService, this)

        setContentView(R.layout.activity_payment_method_guide)
        enableHomeAsUp()
        setActionBarTitle(getString(R.string.how_to_pay))

        // API 33 adds a typed overload, and older levels use the untyped call. Either way, a
        // missing extra yields null, which is passed on to setResponse.
        val paymentResponse: PaymentMethodResponse? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "payment_response",
                PaymentMethodResponse::class.java
            )
        } else {
            intent.getParcelableExtra("payment_response" )
        }
        val fragmentManager = supportFragmentManager ?: null
        pagerAdapter = PaymentGuidePagerAdapter(fragmentManager!!)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        // Linking creates the tabs from the adapter's pages, and the loop below depends on those
        // tabs already existing.
        findViewById<TabLayout>(R.id.tabLayoutLoan).setupWithViewPager(
            findViewById<ViewPager>(
                R.id.viewPager
            )
        )
        val count = pagerAdapter?.count ?: throw NullPointerException()
        // Builds one custom tab view per page, using that page's title from the adapter.
        for (i in 0 until count) {
            val customView: View?
            val adapter = pagerAdapter
            customView = if (adapter != null) {
                // Inflated without a parent, because the view is attached afterwards as the tab's
                // custom view.
                val inflate = LayoutInflater.from(this).inflate(
                    R.layout.custom_tab_view,
                    null as ViewGroup?
                )
                val textView = inflate.findViewById<TextView>(R.id.textView)
                textView.gravity = 17
                textView.typeface =
                    ResourcesCompat.getFont(
                        this,
                        R.font.opensans_medium
                    )
                textView.textSize = 12f
                textView.isAllCaps = false
                textView.text = adapter.getPageTitle(i)
                inflate
            } else {
                null
            }
            // If no tab exists at this index, the safe call skips it and no view is set.
            findViewById<TabLayout>(R.id.tabLayoutLoan).getTabAt(i)?.customView = customView
        }
        if(pagerAdapter != null) {
            val tabLayoutLoan = findViewById<TabLayout>(R.id.tabLayoutLoan)
            PaymentGuidePagerAdapter.bindTabLayout(tabLayoutLoan, this, 0)
        }
        // The listener is added after the tab layout has been bound.
        findViewById<TabLayout>(R.id.tabLayoutLoan).addOnTabSelectedListener(PaymentMethodTabListener(this))

        // The response is handed over only after the tabs are built, and a null response is passed
        // as is.
        pagerAdapter?.setResponse(paymentResponse)
    }
}
