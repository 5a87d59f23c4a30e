/*
 * Sets up a screen with a toolbar back button and title, then passes the "status" intent extra to
 * a ChangeLimitPagerAdapter that backs the ViewPager. The TabLayout is bound to that pager, and
 * its first tab gets a custom icon-and-title view. After that the adapter's setupTabs and a
 * ChangeLimitTabListener are attached to the same TabLayout. Finally the container holding the
 * tabs is hidden, so only the pager content is visible.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.change_limit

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
import changelimit.BaseActivity
import changelimit.ChangeLimitPagerAdapter
import changelimit.ChangeLimitTabListener

@AndroidEntryPoint
class ChangeLoanLimitActivity : BaseActivity() {

    private lateinit var pagerAdapter: ChangeLimitPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_limit)
        showToolbarBackButton(true)
        setToolbarTitle("Pengajuan Limit")

        val status = intent.getStringExtra("status")
        pagerAdapter = ChangeLimitPagerAdapter(supportFragmentManager, status)

        val pager = findViewById<ViewPager>(R.id.pagerChangeLimit)
        pager.adapter = pagerAdapter

        val tabs = findViewById<TabLayout>(R.id.tabChangeLimit)
        // The adapter must already be set on the pager at this point, because setupWithViewPager
        // creates one tab per adapter page and getTabAt below depends on those tabs.
        tabs.setupWithViewPager(findViewById(R.id.pagerChangeLimit))

        // The range 0..0 has one element, so this loop runs once and customizes only the tab at
        // position 0; getTabAt returns null if no such tab exists, and then nothing is set.
        for ((position, _) in (0..0).withIndex()) {
            val tabView =
                LayoutInflater.from(this).inflate(R.layout.custom_tab_view, null)
            val textView: TextView = tabView.findViewById(R.id.textView)
            textView.text = pagerAdapter.getPageTitle(position)
            val imageView: ImageView = tabView.findViewById(R.id.imageView)
            imageView.setImageResource(R.drawable.ic_installment_inactive)
            textView.gravity = Gravity.CENTER
            tabs.getTabAt(position)?.customView = tabView
        }

        pagerAdapter.setupTabs(
            findViewById(R.id.tabChangeLimit),
            applicationContext,
            0
        )

        val tabListener = ChangeLimitTabListener(this)
        tabs.addOnTabSelectedListener(tabListener)

        val containerTabLayout = findViewById<LinearLayout>(R.id.containerTabLayout)
        // The tabs stay bound to the pager and keep their listener, but the whole tab strip is
        // hidden from the user.
        containerTabLayout.visibility = View.GONE

    }
}
