package app.cart.orders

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

}
