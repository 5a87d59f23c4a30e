/*
 * Tab listener that restyles the icon and text color of tabs in the activity's tabChangeLimit
 * layout. Selecting tab 0 delegates to the activity's pagerAdapter.styleSelectedTab. Selecting any
 * other tab, and unselecting any tab, styles the custom view directly here. Reselection does
 * nothing, and every branch looks the TabLayout up by id each time.
 */
package app.kyc.limit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity
import com.google.android.material.tabs.TabLayout

class TabStyleListener(private val activity: ChangeLoanLimitActivity): TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val index = tab.position
        // Index 0 gets the first tab's unselected icon, and every other index falls to the else
        // branch; both use dark_200 text.
        if (index != null && index == 0){
            val renewalView = activity.findViewById<TabLayout>(R.id.tabChangeLimit).getTabAt(index)?.customView
            // These casts throw if the tab has no custom view or the view lacks textView or
            // imageView.
            val renewalText = renewalView?.findViewById<View>(R.id.textView) as TextView
            val renewalImg = renewalView?.findViewById<View>(R.id.imageView) as ImageView
            renewalImg.setImageResource(2131231176)
            renewalText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.dark_200))
        }
        else{
            val installmentView = activity.findViewById<TabLayout>(R.id.tabChangeLimit).getTabAt(index ?: 0)?.customView
            val installmentText = installmentView?.findViewById<View>(R.id.textView) as TextView
            val installmentImg = installmentView?.findViewById<View>(R.id.imageView) as ImageView
            installmentImg.setImageResource(2131231060)
            installmentText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.dark_200))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab yields a null index, which takes the else branch and, through index ?: 0,
        // styles tab 0 with the selected installment look.
        val index = tab?.position
        if (index != null && index == 0){
            activity.pagerAdapter.styleSelectedTab(activity.findViewById(R.id.tabChangeLimit), activity.applicationContext, index)
        }
        else{
            val installmentView = activity.findViewById<TabLayout>(R.id.tabChangeLimit).getTabAt(index ?: 0)?.customView
            val installmentText = installmentView?.findViewById<View>(R.id.textView) as TextView
            val installmentImg = installmentView?.findViewById<View>(R.id.imageView) as ImageView
            installmentImg.setImageResource(2131231059)
            // Selected text uses the same at_blue_500 color that styleSelectedTab applies to tab
            // 0.
            installmentText.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.at_blue_500))
        }
    }
}
