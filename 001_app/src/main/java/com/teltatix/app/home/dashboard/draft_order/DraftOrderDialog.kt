/*
 * Shows the user's draft orders in a dialog and routes the user's choices onward. The list comes
 * from the draftOrderList argument; when that argument is absent or empty, it comes from a request
 * for up to 50 drafts. The same ArrayList is shared with the adapter, the listener and the
 * intents. The adapter calls back into this dialog: choosing a draft opens AddToCartV2Activity and
 * dismisses, and deleting sends a discard cancellation and then notifies the DraftOrderListener.
 * Views are looked up through requireView on every access, so they can be used only between
 * onViewCreated and onDestroyView.
 */
package com.teltatix.app.home.dashboard.draft_order

import app.ui.hilt.EmailOrCreateOrderClickListener
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.orders.OnlineOrderAnalytics
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse.DataItem
import dagger.hilt.android.AndroidEntryPoint
import app.orderdraft.adapter.OrderDraftDiffCallback
import app.home.draftorder.DraftOrderAdapter
import app.home.draftorder.DraftOrderDialogViewModel
import java.util.ArrayList
import javax.inject.Inject
import analytics.AnalyticsTracker
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import prefs.AppPreferences

@AndroidEntryPoint
class DraftOrderDialog : Hilt_DraftOrderDialog(),
    DraftOrderAdapter.DraftOrderActionListener {

    /**
     * Created in onViewCreated and cleared in onDestroyView, so results that arrive without a view
     * find it null and skip their list updates.
     */
    private var adapter: DraftOrderAdapter? = null
    private var listener: DraftOrderListener? = null
    /**
     * Public, so a host can set it directly; onAttach replaces it only when the parent fragment or
     * the context implements CancelListener.
     */
    @JvmField var cancelListener: CancelListener? = null
    /**
     * Replaced by the argument list when one is given, otherwise filled in place by
     * loadDraftOrders.
     */
    @JvmField var draftOrders = ArrayList<DataItem>()
    /**
     * Stays null when the dialog has no arguments; the intent extra treats null as false.
     */
    @JvmField var eligibleForImmediateDisbursed: Boolean? = false

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DraftOrderDialogViewModel

    /**
     * Each getter runs findViewById again, and requireView throws if the view is not yet created
     * or is already destroyed.
     */
    private val rvDraftOrder: RecyclerView get() = requireView().findViewById(R.id.rvDraftOrder)
    private val ivCloseButton: ImageView get() = requireView().findViewById(R.id.ivCloseButton)
    private val cvCreateNewOrder: View get() = requireView().findViewById(R.id.cvCreateNewOrder)
    private val tv_error_message: TextView get() = requireView().findViewById(R.id.tv_error_message)
    private val progress_bar: ProgressBar get() = requireView().findViewById(R.id.progress_bar)

    companion object {
        // Order id sent for deletion when the adapter reports a null id.
        private const val DEFAULT_VALUE = 0

    }

    override fun onDeleteCancelled() {
        onlineOrderAnalytics.trackOnlineOrder("clicked_delete_no_select_supplier")
    }

    /**
     * viewModel is set in onCreate, so calling this earlier throws an uninitialized property
     * exception.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority: when one exists, the host context is never checked,
        // even if the parent implements neither interface.
        parentFragment?.let {
            if (it is DraftOrderListener) listener = it
            if (it is CancelListener) cancelListener = it
        } ?: run {
            if (context is DraftOrderListener) listener = context
            if (context is CancelListener) cancelListener = context
        }
    }


    /**
     * Runs only when the dialog is cancelled, for example by back or an outside touch, and not on
     * dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this dialog and built with the injected factory.
        viewModel = ViewModelProvider(this, viewModelFactory)[DraftOrderDialogViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_draft_order, container, false)
    }

    override fun onDestroyView() {
        // Dropping the adapter's listener removes its reference to this dialog before the views go
        // away.
        adapter?.listener = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the eligibleForImmediateDisbursedResult key; a missing key yields false, and
        // missing arguments yield null.
        eligibleForImmediateDisbursed = arguments?.getBoolean("eligibleForImmediateDisbursedResult", false)
        arguments?.getParcelableArrayList<DataItem>("draftOrderList")?.let { orders ->
            draftOrders = orders
        }
        // The request starts before the adapter exists; its result comes through the observer,
        // which reaches the adapter only by safe calls.
        if (draftOrders.isEmpty()) {
            loadDraftOrders()
        }

        adapter = DraftOrderAdapter(OrderDraftDiffCallback()).apply { listener = this@DraftOrderDialog }
        rvDraftOrder.layoutManager = LinearLayoutManager(requireContext())
        rvDraftOrder.adapter = adapter
        adapter?.submitList(draftOrders)
        adapter?.setItems(draftOrders)
        // The create button is enabled and the error hidden at once, even while drafts are still
        // loading.
        enableCreateOrderButton()

        ivCloseButton.setOnClickListener {
            dismiss()
        }

        cvCreateNewOrder.setOnClickListener {
            // Passes a null order id, unlike the delete path, together with the current drafts.
            listener?.onDraftOrdersSelected(null, draftOrders)
            // Opens the supplier choice with the drafts, then closes the dialog.
            EmailOrCreateOrderClickListener(2, this).onClick(it)
        }
    }

    private fun loadDraftOrders() {
        // Asks for 50 drafts from offset 0 with the DRAFT status name, observed on the view
        // lifecycle so updates stop with the view.
        viewModel.getDraftOrders(50, 0, OrderDraftResponse.DraftEnum.DRAFT.name)
            .observe(viewLifecycleOwner) { response ->
            response.let { response ->
                // Handle the response
                val orders = response.data.orEmpty()
                // dismiss() does not trigger onCancel, so the cancel listener is called here by
                // hand.
                if (orders.isEmpty()) {
                    // Close the dialog if there are no draft orders
                    dismiss()

                    cancelListener?.onCancel()
                } else {
                    // Update the RecyclerView with the draft orders
                    draftOrders.clear()
                    draftOrders.addAll(orders)
                    adapter?.submitList(draftOrders)
                    adapter?.setItems(draftOrders)
                    enableCreateOrderButton()
                }
            }
        }
    }

    private fun enableCreateOrderButton() {
        cvCreateNewOrder.isEnabled = true
        cvCreateNewOrder.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.at_blue_700)
        )

        tv_error_message.isVisible = false
    }

    /**
     * A null orderId is sent as DEFAULT_VALUE, which is 0.
     */
    override fun onItemDeleteRequested(orderId: Int?) {

        onlineOrderAnalytics.trackOnlineOrder("clicked_delete_yes_select_supplier")
        // Make a network request using the order ID
        val reasonRequest = CancellationReasonRequest(
            "CANCELLED",
            CancellationReasonRequest.OrderCancelReason.DISCARDED
        )
        // Observed on the fragment lifecycle, not the view one; each emission passes the id and
        // the list as held here, which this method does not change.
        viewModel.deleteDraftOrder(
            orderId ?: DEFAULT_VALUE, reasonRequest
        ).observe(this) {
            listener?.onDraftOrdersSelected(orderId, draftOrders)
        }
    }

    override fun onItemSelectedForOrder(orderId: Int?, supplierId: String?, supplierName: String?) {
        onlineOrderAnalytics.trackOnlineOrder("clicked_supplier_name_select_supplier")
        // Both ids are required to open the cart; a missing supplierName is sent as an empty
        // string.
        if (orderId != null && supplierId != null) {

            val intent = Intent(requireContext(), AddToCartV2Activity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("supplierId", supplierId)
                putExtra("supplierName", supplierName ?: "")
                putExtra("eligible_for_immediate_disbursed", eligibleForImmediateDisbursed ?: false)
                // The draft list is attached only when it has entries; otherwise the receiver gets
                // no draftOrderList extra.
                if (draftOrders.isNotEmpty()) {
                    putParcelableArrayListExtra("draftOrderList", draftOrders)

                }

            }

                // The dialog closes right after the cart activity is started.
                startActivity(intent)
                dismiss()



        } else {
            // Show error message
            tv_error_message.isVisible = true
            // Fixed English text, not a string resource.
            tv_error_message.text = "Problem with the order"
        }
    }

    /**
     * Shows the given message in the same error view used for invalid selections.
     */
    override fun showError(message: String) {
        tv_error_message.isVisible = true
        tv_error_message.text = message
    }

    /**
     * Only toggles the progress bar; the create button and the list stay as they are.
     */
    override fun onLoadingStarted() {
        progress_bar.isVisible = true
    }

    override fun onLoadingFinished() {
        progress_bar.isVisible = false
    }

    /**
     * Receives the current drafts together with either null, from the create button, or the id of
     * a draft just deleted.
     */
    interface DraftOrderListener {
        fun onDraftOrdersSelected(orderId: Int?, updatedItems: List<DataItem>?)
    }

    /**
     * Called on user cancellation and when a load returns no drafts.
     */
    interface CancelListener {
        fun onCancel()
    }
}
