/*
 * Pager adapter for a limit-change screen. getItem builds a RegularLimitFragment at position 0 and
 * an InstallmentLimitFragment at any other position, each given the status string under the
 * "status" argument. getCount reports one page, so the pager asks only for position 0.
 * styleSelectedTab gives a tab's custom view its selected icon and at_blue_500 text;
 * TabStyleListener calls it when tab 0 is selected.
 */
package app.kyc.limit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment
import com.google.android.material.tabs.TabLayout

class LimitPagerAdapter(fragmentManager: FragmentManager, private val status: String?): FragmentPagerAdapter(fragmentManager){

    override fun getItem(position: Int): Fragment {
        // Each call builds a fresh bundle, so every fragment gets its own arguments object.
        val bundle = Bundle()
        bundle.putString("status", status)
        return if (position == 0) {
            val regularLimitFragment = RegularLimitFragment()
            regularLimitFragment.arguments = bundle
            regularLimitFragment
        } else {
            val installmentLimitFragment = InstallmentLimitFragment()
            installmentLimitFragment.arguments = bundle
            installmentLimitFragment
        }
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 is titled "Regular", and any other position is titled "Angsuran".
        return if (position == 0) "Regular" else "Angsuran"
    }

    fun styleSelectedTab(layout: TabLayout, context: Context, position: Int) {
        val regularView = layout.getTabAt(position)?.customView
        // If the tab or its custom view is missing, the null result cannot be cast to TextView and
        // the cast throws, as does the ImageView cast below.
        val regularText = regularView?.findViewById<View>(R.id.textView) as TextView
        val regularImg = regularView?.findViewById<View>(R.id.imageView) as ImageView
        regularImg.setImageResource(2131231177)
        regularText.setTextColor(ContextCompat.getColor(context, R.color.at_blue_500))
    }
}
