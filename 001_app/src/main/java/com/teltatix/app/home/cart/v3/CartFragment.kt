/*
 * Hosts the order tabs of the cart screen: a ViewPager2 fed by TabPagerAdapter, with one page per
 * status filter from CartViewModel, linked to a TabLayout by TabLayoutMediator. setupTabs builds
 * the pages and gives each tab a custom view showing its title. onOrderListLoaded later fills the
 * count badges from the list metadata and shows or hides the draft-order button. onViewCreated
 * also shows a ShowcaseTooltip over the tabs. The block given to the binding delegate dismisses
 * the tooltip and clears the adapter, pool and mediator, so none of them keeps pointing into an
 * old view.
 */
package com.teltatix.app.home.cart.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.calendar.MultiClickListener
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog
import com.teltatix.app.network.model.response.OrderListResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.google.android.material.tabs.TabLayoutMediator
import com.garranor.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentCartBinding
import javax.inject.Inject
import logging.AppLog
import reporting.ErrorReporter
import app.cart.orders.OrderStatusNavigator
import app.cart.orders.TabPagerAdapter
import ordertab.OrderTabConfigurationStrategy
import prefs.AppPreferences
import showcase.ShowcaseTooltip

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), OrderListFragment.Callbacks, DraftOrderDialog.DraftOrderListener {

    @Inject
    lateinit var preferences: AppPreferences
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var adapter: TabPagerAdapter? = null
    private var mediator: TabLayoutMediator? = null
    private val viewModel by viewModels<CartViewModel>()

    private val binding by viewBinding(FragmentCartBinding::bind) {
        vpOrder.adapter = null
        this@CartFragment.recycledViewPool = null
        this@CartFragment.adapter = null
        this@CartFragment.mediator = null
        val tooltip = this@CartFragment.showcase
        if (tooltip != null) {
            tooltip.dismiss()
        }
        this@CartFragment.showcase = null
    }

    var showcase: ShowcaseTooltip? = null
    var tooltipPending: Boolean = false

    override fun onOrderListLoaded(metaData: OrderListResponse.MetaData) {
        // Entries are indexed by tab position in the order of getOrderStatuses. The first tab, all
        // orders, gets 0, so its badge stays hidden. For example, newOrders = 3 shows "3" on tab
        // 1, while null or 0 hides that badge. The list has seven entries, so a tab index beyond
        // six would throw.
        val counts = listOf<Int?>(
            0,
            metaData.newOrders,
            metaData.pendingOrders,
            metaData.processedOrders,
            metaData.inDeliveryOrders,
            metaData.successOrders,
            metaData.cancelledOrders
        )
        val tabCount = binding.tlOrder.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tlOrder.getTabAt(i)
            if (adapter != null) {
                val customView = tab?.customView
                val count = counts[i]
                // A tab has a custom view only after setupTabs has inflated one for it.
                if (customView != null) {
                    val countView = customView.findViewById<View>(R.id.tv_count) as TextView
                    if (count != null && count != 0) {
                        countView.visibility = View.VISIBLE
                        countView.text = count.toString()
                    } else {
                        countView.visibility = View.GONE
                    }
                }
            }
        }
        binding.textCountDraftOrder.text =
            String.format(getString(R.string.text_count_draft_order), metaData.draftOrders)
        val draftOrders = metaData.draftOrders
        // The button hides only when the count is exactly 0, so a null count keeps it visible.
        binding.llDraftBtn.visibility =
            if (draftOrders != null && draftOrders == 0) View.GONE else View.VISIBLE
    }

    override fun onDraftOrdersSelected(orderId: Int?, updatedItems: List<OrderDraftResponse.DataItem>?) {
        // The tabs are rebuilt first. Then the supplier of the first draft left after removing the
        // selected order is stored as the recent supplier. Example: drafts [A (id 5), B (id 7)]
        // with orderId 5 leave [B], so B's supplier is saved.
        val list = updatedItems.orEmpty()
        setupTabs()
        try {
            val items = list.toMutableList()
            // A list of exactly one draft stores nothing. If no draft is left after the removal,
            // items[0] throws IndexOutOfBoundsException, which the catch below logs.
            if (list.size != 1) {
                val index = items.indexOfFirst { it.orderId == orderId }
                if (index != -1) {
                    items.removeAt(index)
                }
                val item = items[0]
                // Preferences are written only when both supplier fields are present.
                if (item.supplierId != null && item.supplierName != null) {
                    val supplierId = item.supplierId!!
                    val supplierName = item.supplierName!!
                    preferences.setRecentSupplierId(supplierId)
                    preferences.setRecentSupplierName(supplierName)
                }
            }
        } catch (e: Exception) {
            AppLog.logError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycledViewPool = RecyclerView.RecycledViewPool()
        binding.seeBtn.setOnClickListener(MultiClickListener(1, this))
        // setupTabs reads viewLifecycleOwner, which exists only once the view has been created, so
        // it cannot run earlier than this.
        setupTabs()
        val builder = ShowcaseTooltip.Builder(requireActivity())
        builder.title = getString(R.string.order_status)
        builder.description =
            getString(R.string.now_you_can_monitor_the_status_of_your_order_here_see_more_information_about_the_status_of_your_order)
        builder.targetView = binding.constLayoutTabs
        builder.gravity = 2
        builder.descriptionTextSize = 12
        builder.titleTextSize = 14
        builder.cancelable = true
        builder.dismissListener = null
        builder.positiveText = getString(R.string.lihat_infonya)
        builder.negativeText = getString(R.string.nanti_saja)
        builder.dismissType = 3
        builder.listener = OrderStatusNavigator(this)
        builder.padding = 5
        val tooltip = builder.build()
        // The tooltip is kept in a field so the binding block can dismiss it when the view goes
        // away.
        showcase = tooltip
        tooltip.show()
    }

    override fun onStart() {
        super.onStart()
        // When tooltipPending is set, showing the order-status tooltip is handed to the host
        // HomeActivity. Any other host is only reported through ErrorReporter.
        if (tooltipPending) {
            (activity as? HomeActivity)?.showOrderStatusTooltip()
                ?: ErrorReporter.getInstance().log("No Home Activity found")
        }
    }

    override fun onPositionRefresh(position: Int?) {
        if (position != null) {
            // Refreshes the list on the page after the given position, unless the position is the
            // last index. With seven statuses, position 2 refreshes the fragment tagged "f3", and
            // position 6 does nothing.
            val lastIndex = viewModel.getOrderStatuses().size - 1
            if (position != lastIndex) {
                // ViewPager2 tags its page fragments as "f" + item id
                val fragment = childFragmentManager.findFragmentByTag("f" + (position + 1))
                // A fragment that is missing, of another type or not added is skipped.
                if (fragment != null && fragment is OrderListFragment) {
                    if (fragment.isAdded) {
                        fragment.adapter?.refresh()
                    }
                }
            }
        }
    }

    fun setupTabs() {
        val tabs = viewModel.getOrderStatuses()
        // Every call creates a fresh adapter tied to the view lifecycle, so all pages are rebuilt
        // whenever this runs, including after a draft selection.
        adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabs)
        binding.vpOrder.adapter = adapter
        // The old mediator is detached before the new one attaches, so only one mediator drives
        // the TabLayout. attach() then creates one tab per adapter item.
        mediator?.detach()
        mediator = TabLayoutMediator(binding.tlOrder, binding.vpOrder, OrderTabConfigurationStrategy())
        mediator?.attach()
        val counts = IntArray(tabs.size).toList()
        // Titles are indexed by tab position and line up with the seven filters from
        // getOrderStatuses.
        val titles = listOf(
            R.string.tab_text_all,
            R.string.tab_text_waiting_confirmation,
            R.string.tab_text_pending,
            R.string.tab_text_processing,
            R.string.tab_text_order_ready,
            R.string.tab_text_order_finished,
            R.string.tab_text_cancelled
        )
        val context = context
        if (context != null) {
            val tabCount = binding.tlOrder.tabCount
            // The range includes tabCount itself; getTabAt returns null for that index, so the
            // last step is skipped.
            for (i in 0..tabCount) {
                val tab = binding.tlOrder.getTabAt(i)
                if (tab != null) {
                    var view: View? = null
                    if (adapter != null) {
                        val title = getString(titles[i])
                        val count = counts[i]
                        // A null parent means the layout's root layout params are not applied when
                        // the tab view is inflated.
                        view = LayoutInflater.from(context).inflate(R.layout.order_status_tab, null)
                        (view.findViewById<View>(R.id.tv_tab_name) as TextView).text = title
                    }
                    tab.setCustomView(view)
                }
            }
        }
    }
}
