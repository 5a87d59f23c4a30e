/*
 * Restyles the custom text of loan guide tabs as the selection moves. A selected tab becomes bold,
 * 12sp and blueAlt, and an unselected one becomes medium, 12sp and dark_500. Every branch first
 * returns without change while activity.presenter is null. Selection of tab 0 is handed to
 * PaymentGuidePagerAdapter.bindTabLayout, and reselecting a tab changes nothing.
 */
package app.payment.guide

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import pager.PaymentGuidePagerAdapter
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.repayment.payment.PaymentMethodGuideActivity
import com.google.android.material.tabs.TabLayout


/** Views the synthetic import gave. */
private val PaymentMethodGuideActivity.tabLayoutLoan: TabLayout get() = findViewById(R.id.tabLayoutLoan)

class PaymentMethodTabListener(val activity: PaymentMethodGuideActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val position = tab.position
        if (position != 0) {
            activity.presenter ?: return

            // Each tab's custom view must hold a TextView with id textView, or the !! below
            // throws.
            val textView: TextView? =
                activity.tabLayoutLoan.getTabAt(position)?.customView?.findViewById(R.id.textView)
            textView!!.typeface = ResourcesCompat.getFont(activity, R.font.opensans_medium)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(activity, R.color.dark_500))
        } else {
            // This branch applies the same style as the one above, so tab 0 looks like any other
            // unselected tab.
            activity.presenter ?: return

            val textView: TextView? =
                activity.tabLayoutLoan.getTabAt(position)?.customView?.findViewById(R.id.textView)
            textView!!.typeface = ResourcesCompat.getFont(activity, R.font.opensans_medium)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(activity, R.color.dark_500))
        }
    }

    // A null tab is styled as tab 0 through the bold blueAlt branch. A non-null tab at position 0
    // is styled by PaymentGuidePagerAdapter.bindTabLayout instead.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position
        if (position == null || position != 0) {
            activity.presenter ?: return

            val textView: TextView? =
                activity.tabLayoutLoan.getTabAt(position ?: 0)?.customView?.findViewById(R.id.textView)
            textView!!.typeface = ResourcesCompat.getFont(activity, R.font.opensans_bold)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(activity, R.color.blueAlt))
        } else {
            activity.presenter ?: return

            PaymentGuidePagerAdapter.bindTabLayout(activity.tabLayoutLoan, activity, position)
        }
    }
}
