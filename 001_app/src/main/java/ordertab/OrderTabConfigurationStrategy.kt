package ordertab

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The order-status tabs get their views (name and count badge) from CartFragment.setupTabs after
 * the mediator attaches, so nothing is set on a tab here.
 */
class OrderTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
