package app.cart.orders

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.teltatix.app.home.cart.v3.OrderListFragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<String>
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * One page per tab title, so the page count always equals the tab list size.
     */
    override fun getItemCount(): Int = tabs.size

    /** Each page lists the orders of its tab's statuses, with the position it reports on refresh. */
    override fun createFragment(position: Int): Fragment = OrderListFragment().apply {
        arguments = bundleOf("POSITION" to position, "STATUS_QUERY_TEXT" to tabs[position])
    }

}
