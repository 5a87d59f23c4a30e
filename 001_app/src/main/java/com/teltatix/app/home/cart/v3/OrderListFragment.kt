/*
 * Shows a paged order list filtered by the status in the fragment arguments, inside a
 * swipe-to-refresh RecyclerView. onViewCreated builds the view model and adapter, applies the
 * filter, borrows a CartFragment parent's view pool, and starts UpdateAdapterCoroutine to feed the
 * adapter. The adapter's load state drives the progress bar, the empty placeholder and an error
 * snackbar. The list is refreshed on every resume and after the details screen reports a moved
 * order. Callbacks, resolved in onAttach, receive list metadata and position refreshes, and
 * binding and adapter exist only between view creation and onDestroyView.
 */
package com.teltatix.app.home.cart.v3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatix.app.R
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.network.model.response.OrderListResponse
import com.teltatix.app.network.model.response.OrderStatus
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentOrderListBinding
import ui.diffcallbacks.OrderDiffCallback
import app.callbacks.ApiError
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.cart.orders.OrderListAdapter
import app.cart.orders.OrderListRefreshListener
import app.cart.orders.OrderListViewModel
import app.cart.orders.UpdateAdapterCoroutine
import timber.log.Timber

@AndroidEntryPoint
class OrderListFragment : Hilt_OrderListFragment() {

    /**
     * Injected by Hilt and first used in onViewCreated, so viewModel stays uninitialized until
     * then.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * lateinit: reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderListViewModel

    /**
     * Nulled in onDestroyView, so every use goes through a safe call and becomes a no-op once the
     * view is gone.
     */
    var adapter: OrderListAdapter? = null
    /**
     * Readable from outside but set only here; non-null from onCreateView until onDestroyView.
     */
    var binding: FragmentOrderListBinding? = null
        private set
    var callbacks: Callbacks? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. Only a RESULT_CANCELED result whose extras hold orderMovedToSuccess
     * = true refreshes the list; RESULT_OK and any other result are ignored.
     */
    private val orderDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_CANCELED) {
            if (it.data?.extras != null &&
                it.data!!.extras!!.getBoolean("orderMovedToSuccess")
            ) {
                adapter?.refresh()
                // Bundle.getInt returns 0 for a missing key; null is passed only when the fragment
                // has no arguments at all.
                callbacks?.onPositionRefresh(arguments?.getInt("POSITION"))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A top-level fragment takes its host activity; a nested one takes only its parent
        // fragment, even if the activity also implements Callbacks.
        if (parentFragment == null) {
            if (context is Callbacks) {
                callbacks = context
            }
        } else if (parentFragment is Callbacks) {
            callbacks = parentFragment as Callbacks
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's inflater rather than the one passed in.
        val layoutInflater = LayoutInflater.from(requireActivity())
        val binding = FragmentOrderListBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the activity or parent is not reached after detach.
        callbacks = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included.
        adapter?.refresh()
        callbacks?.onPositionRefresh(arguments?.getInt("POSITION"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so each instance gets its own view model and filter.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderListViewModel::class.java)

        // On click, opens order details with the id passed as the Int extra orderId;
        // requireActivity throws IllegalStateException once the fragment is detached, which is
        // caught and only logged.
        adapter = OrderListAdapter(OrderDiffCallback()) { order_id, placed ->
            try {
                orderDetailLauncher.launch(Intent(requireActivity(), OrderDetailsActivity::class.java).apply {
                    putExtra("orderId", order_id.toInt())
                })
            } catch (e: IllegalStateException) {
                Timber.d("onViewCreated: Not associated with activity anymore")
            }
        }
       val swipeToRefresh = binding?.swipeToRefresh
        swipeToRefresh?.setColorSchemeResources(R.color.at_blue_500)
        swipeToRefresh?.setOnRefreshListener(OrderListRefreshListener(this))

        // SUCCESS maps to false, PLACED to true and any other status to null, always with the
        // status name; with no arguments or no STATUS_QUERY_TEXT, updateFilter is not called.
        val arguments = arguments
        if (arguments != null) {
            val status = arguments.getString("STATUS_QUERY_TEXT")
            if (status != null) {
                if (status == OrderStatus.SUCCESS.name) {
                    viewModel.updateFilter(false, status.toString())
                } else if (status == OrderStatus.PLACED.name) {
                    viewModel.updateFilter(true, status.toString())
                } else {
                    viewModel.updateFilter(null, status.toString())
                }
            }
        }

        // Uses the parent CartFragment's pool so view holders can be reused by every list sharing
        // it.
        if (parentFragment is CartFragment) {
            val sharedPool = (parentFragment as CartFragment?)?.recycledViewPool
            if (sharedPool != null) {
                binding?.ordersRecyclerView?.setRecycledViewPool(sharedPool)
            }
        }
        binding?.ordersRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.ordersRecyclerView?.adapter = adapter

        // Bound to viewLifecycleOwner; any emission, null included, stops the refresh spinner, but
        // only non-null metadata is forwarded.
        viewModel.repository.metadata.observe(viewLifecycleOwner) { data: OrderListResponse.MetaData? ->
            val binding = binding
            if (binding?.swipeToRefresh?.isRefreshing == true) binding.swipeToRefresh.isRefreshing = false
            if (data != null) callbacks?.onOrderListLoaded(data)
        }

        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { UpdateAdapterCoroutine(this@OrderListFragment, adapter).run() }

        // Example: refresh Loading shows the progress bar; NotLoading with 0 items hides the list
        // and shows the placeholder; Error keeps the list visible and shows a snackbar.
        adapter?.addLoadStateListener { state ->
            binding?.horizontalProgressBar?.visibility = if (state.refresh !is LoadState.NotLoading) View.VISIBLE else View.GONE
            // Empty only after refresh has finished, so a loading or failed first load never shows
            // the placeholder.
            val empty = (state.refresh is LoadState.NotLoading) && adapter?.itemCount == 0

            binding?.ordersRecyclerView?.visibility = if (!empty) View.VISIBLE else View.GONE
            binding?.placeholderLayout?.visibility = if (empty) View.VISIBLE else View.GONE

            val refreshState = state.refresh
            if (refreshState is LoadState.Error) {
                val message = ApiError(refreshState.error).errorMessage
                val coordinatorLayout = binding?.coordinatorLayout
                // The int is a custom duration in milliseconds, so the message shows for one
                // second.
                if (coordinatorLayout != null) Snackbar.make(coordinatorLayout, message, 1000).show()
            }
        }
    }

    /**
     * Implemented by the parent fragment or, for a top-level fragment, the host activity.
     */
    interface Callbacks {

        fun onOrderListLoaded(metaData: OrderListResponse.MetaData)

        fun onPositionRefresh(position: Int?)

    }
}
