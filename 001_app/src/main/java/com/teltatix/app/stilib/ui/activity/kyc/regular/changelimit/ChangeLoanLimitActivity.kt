/*
 * Builds the screen for requesting a loan limit: it sets the layout and toolbar, then passes the
 * intent's "status" extra to a LimitPagerAdapter that supplies the pages. The ViewPager is bound
 * to the TabLayout, and each generated tab then gets a custom icon-and-title view. The first tab
 * is styled as selected by hand before the selection listener is attached. Finally the tab
 * container is hidden.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.kyc.limit.BaseActivity
import app.kyc.limit.LimitPagerAdapter
import app.kyc.limit.TabStyleListener
import com.teltatix.app.R
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeLoanLimitActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: LimitPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_limit)
        setupToolbar()
        setToolbarTitle("Pengajuan Limit")

        // This is null when the launching intent has no "status" extra, and it goes to the adapter
        // unchanged.
        val status = intent.getStringExtra("status")

        pagerAdapter = LimitPagerAdapter(supportFragmentManager, status)

        findViewById<ViewPager>(R.id.pagerChangeLimit).adapter = pagerAdapter
        // This must run before the loop: setupWithViewPager creates one tab per adapter page, and
        // without those tabs getTabAt(i) returns null and the safe call skips the custom view.
        findViewById<TabLayout>(R.id.tabChangeLimit).setupWithViewPager(
            findViewById(R.id.pagerChangeLimit)
        )

        for (i in 0 until pagerAdapter.count) {
            val tab: View =
                LayoutInflater.from(this).inflate(R.layout.custom_tab_view, null)
            val tvTitle = tab.findViewById<View>(R.id.textView) as TextView
            val tabImage = tab.findViewById<View>(R.id.imageView) as ImageView
            tabImage.setImageResource(R.drawable.ic_loyal)
            tvTitle.gravity = Gravity.CENTER
            tvTitle.text = pagerAdapter.getPageTitle(i)

            findViewById<TabLayout>(R.id.tabChangeLimit).getTabAt(i)?.customView = tab
        }
        // The listener is only added afterwards, so the initial selection of tab 0 never reaches
        // it and is styled here directly.
        pagerAdapter.styleSelectedTab(
            findViewById(R.id.tabChangeLimit),
            applicationContext,
            0
        )
        findViewById<TabLayout>(R.id.tabChangeLimit).addOnTabSelectedListener(
            TabStyleListener(this))

        // The tabs stay configured but the whole strip is not shown.
        findViewById<LinearLayout>(R.id.containerTabLayout).visibility = View.GONE
    }
}
