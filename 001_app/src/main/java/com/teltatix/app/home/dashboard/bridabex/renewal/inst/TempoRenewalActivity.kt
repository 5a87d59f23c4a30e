/*
 * Builds a toolbar screen titled "Pengajuan Limit" around a tabbed pager whose pages come from
 * TempoPagerAdapter on the support fragment manager. The tab layout is linked to the pager, and
 * the first tab gets an inflated custom view with an icon and the adapter's page title. That tab
 * is then highlighted and a selection listener is added. Finally the tab container is hidden.
 */
package com.teltatix.app.home.dashboard.bridabex.renewal.inst

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teltatix.app.R
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import tempo.BaseToolbarActivity
import tempo.TempoPagerAdapter
import tempo.TempoTabSelectionListener

@AndroidEntryPoint
class TempoRenewalActivity : BaseToolbarActivity() {

    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: TempoPagerAdapter

    override fun hideProgress() {
        dismissProgressDialog()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_limit)
        showToolbarBackButton(true)
        setToolbarTitle("Pengajuan Limit")

        pagerAdapter = TempoPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.pagerChangeLimit).adapter = pagerAdapter
        // setupWithViewPager creates the tabs from the adapter, so the adapter must be set first,
        // and the custom views below can only attach after this call.
        findViewById<TabLayout>(R.id.tabChangeLimit).setupWithViewPager(findViewById(R.id.pagerChangeLimit))

        // The range 0 until 1 covers index 0 only, so any other tabs keep their default views.
        for (x in 0 until 1) {
            val view = LayoutInflater.from(this).inflate(R.layout.custom_tab_view, null)
            val titleTextView = view.findViewById<View>(R.id.textView) as TextView
            val iconImageView = view.findViewById<View>(R.id.imageView) as ImageView
            iconImageView.setImageResource(R.drawable.ic_installment_inactive)
            with(titleTextView) {
                gravity = Gravity.CENTER
                text = pagerAdapter.getPageTitle(x)
            }
            // The safe call skips the custom view when the tab layout has no tab at this index.
            findViewById<TabLayout>(R.id.tabChangeLimit).getTabAt(x)?.setCustomView(view)
        }

        pagerAdapter.highlightTab(findViewById(R.id.tabChangeLimit), applicationContext, 0)
        findViewById<TabLayout>(R.id.tabChangeLimit).addOnTabSelectedListener(TempoTabSelectionListener(this))
        // Only the container is hidden; the pager and its adapter stay active.
        findViewById<LinearLayout>(R.id.containerTabLayout).visibility = View.GONE
    }
}
