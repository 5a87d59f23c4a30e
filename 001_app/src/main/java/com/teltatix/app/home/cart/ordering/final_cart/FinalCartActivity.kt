/*
 * Shows one supplier's cart for a single order, with FinalCartViewModel loading the items and
 * publishing LiveData streams that the observers registered in onCreate consume. The order id and
 * supplier id come from the launching Intent, and the supplier falls back to stored preferences;
 * if either is missing, an "Invalid Order" alert is shown and nothing else is wired. Quantity
 * edits from the item adapter go through onQtyChanged, which either asks for delete confirmation
 * or calls updateItemQuantity. That method patches the adapter's list in place, recomputes the
 * shown total and then reloads both the cart items and the recommendations. A RESULT_OK return
 * from a launched screen, a unit conversion or a cart update from the variant dialog also triggers
 * reloads.
 */
package com.teltatix.app.home.cart.ordering.final_cart

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.teltatix.app.R
import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.EditQtyItemResponse
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import app.cart.listeners.AddItemClickListener
import app.cart.listeners.CartResponseHandler
import app.cart.listeners.CartStateObserver
import app.cart.listeners.CartStatePoster
import app.cart.listeners.CheckoutClickListener
import app.cart.listeners.DialogConfirmListener
import app.cart.listeners.EditOrderItemContinuation
import app.cart.listeners.ErrorMessageObserver
import app.cart.listeners.fetchSkuRecommendationList
import app.cart.listeners.FinalCartAdapter
import app.cart.listeners.FinalCartViewModel
import app.cart.listeners.CartItemAdapter as FinalSkuItemAdapter
import app.cart.listeners.InjectableActivity
import app.cart.listeners.LoadingVisibilityObserver
import app.cart.listeners.MultiActionClickListener
import app.cart.listeners.OpenNextScreenClickListener
import app.cart.listeners.RecommendedSkusCallback
import app.cart.listeners.RefreshCartHandler
import app.cart.listeners.ResetLoadingStateAction
import app.cart.listeners.RecommendationVisibilityObserver
import app.cart.listeners.TooltipClickListener
import app.cart.listeners.UpdateQuantityAction
import app.mapper.FetchListItemMapper
import app.orders.OnlineOrderAnalytics
import utils.PriceFormatter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay

@AndroidEntryPoint
class FinalCartActivity : InjectableActivity(), FinalSkuItemAdapter.Listener,
    ChooseUnitVariantDialog.Listener {

    /**
     * -1 is the value when the Intent or the extra is absent; onCreate and fetchCartItems both
     * test for it before loading.
     */
    val orderId: Int by lazy { intent?.getIntExtra("orderId", -1) ?: -1 }
    /**
     * The Intent extra wins and preferences are read only when it is absent; a null result still
     * reaches onCreate, which then stops with the invalid-order alert.
     */
    val supplierId: String? by lazy {
        intent?.getStringExtra("supplierId") ?: preferences.getSupplierId()
    }

    /**
     * Calling toString() on a missing (null) extra yields the text "null", so this property is
     * never null itself.
     */
    val navigationSource: String by lazy { intent?.getStringExtra("NAVIGATION_SOURCE").toString() }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires; a cancelled result leaves the cart untouched.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            fetchCartItems()
        }
    }

    /**
     * Cleared in onDestroy so the destroyed activity no longer holds the adapter.
     */
    var orderItemAdapter: FinalSkuItemAdapter? = null
    var summaryAdapter: FinalCartAdapter? = null
    val skuItemMapper = FetchListItemMapper()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Forwarded as imsEnabled when the variant dialog is opened in onItemDeleted.
     */
    var pendingRefresh: Boolean = false

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    lateinit var viewModel: FinalCartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_final_cart)
        trackEvent("Viewed Cart Page", "")

        val title = getString(R.string.shopping_cart)
        supportActionBar?.title = title
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // Must run before any observer or listener below can call refreshCart or fetchCartItems,
        // since viewModel is lateinit.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FinalCartViewModel::class.java)

        onlineOrderAnalytics.trackOnlineOrder("viewed_shopping_cart_screen")

        val supplierName: String? = intent?.getStringExtra("supplierName")

        val viewMoreTextView: TextView = findViewById(R.id.viewMoreTextView)
        viewMoreTextView.paintFlags = viewMoreTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Returning here leaves no observers, no click listeners and no supplier name on screen.
        if (orderId == -1 || supplierId == null) {
            showAlertDialog("", "Invalid Order")
            return
        }
        // The view model outlives configuration changes, so a restored activity skips the reload
        // and only re-subscribes below.
        if (savedInstanceState == null) {
            viewModel.loadOrderItems(orderId, supplierId)
        }

        viewModel.loadingLiveData.observe(this, LoadingVisibilityObserver(this))
        viewModel.stockLoadingLiveData.observe(this, RecommendationVisibilityObserver(this))
        viewModel.errorLiveData.observe(this, ErrorMessageObserver(this))
        viewModel.quantityErrorLiveData.observe(this, RefreshCartHandler(this))
        // A missing supplier name reaches the recommendation callback as empty text rather than
        // null.
        viewModel.skuRecommendationLiveData.observe(
            this,
            RecommendedSkusCallback(
                this,
                supplierName.orEmpty()
            )
        )
        viewModel.orderItemsLiveData.observe(this, CartResponseHandler(this))
        viewModel.stockEligibleLiveData.observe(this, CartStateObserver(this))

        findViewById<AppCompatButton>(R.id.button_continue).setOnClickListener(
            CheckoutClickListener(
                this, 0
            )
        )
        findViewById<TextView>(R.id.viewMoreTextView).setOnClickListener(
            MultiActionClickListener(
                0, this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonContinueButton).setOnClickListener(
            OpenNextScreenClickListener(
                this,
                supplierName
            )
        )
        findViewById<AppCompatButton>(R.id.button_add_more_item).setOnClickListener(
            AddItemClickListener(
                this,
                supplierName
            )
        )
        findViewById<AppCompatTextView>(R.id.tv_total_estimated_price_heading).setOnClickListener(
            TooltipClickListener(
                this, 0
            )
        )

        findViewById<TextView>(R.id.tv_supplier_name_value).text = supplierName
    }

    /**
     * Must be called from a coroutine; if that coroutine is cancelled during the 1.5 s delay, the
     * payment screen is not opened.
     */
    suspend fun waitAndOpenPayment() {
        delay(1500L)
        openPaymentMethod()
    }

    override fun onDestroy() {
        super.onDestroy()
        orderItemAdapter = null
    }

    /**
     * The loading flag is set synchronously before the routine starts, and the routine's block
     * fetches recommendations for this order and supplier.
     */
    fun refreshCart() {
        viewModel.stockLoadingLiveData.value = true
        viewModel.executeRoutine(false, null, ResetLoadingStateAction(viewModel)) {
            fetchSkuRecommendationList(viewModel, orderId, supplierId)
        }
    }

    fun fetchCartItems() {
        if (orderId != -1) viewModel.loadOrderItems(orderId, supplierId)
    }

    /**
     * A null orderItemId does nothing at all: no request is sent and no observer is added.
     */
    fun updateItemQuantity(
        orderItemId: Int?,
        quantity: Int,
        requestedQty: Int,
    ) {
        val productQty = ProductQtyRequest(quantity, requestedQty)
        orderItemId?.let { id ->
            val responseLiveData = MutableLiveData<EditQtyItemResponse>()
            viewModel.executeRoutine(onErrorCallback = CartStatePoster(viewModel)) {
                EditOrderItemContinuation(
                    responseLiveData,
                    viewModel,
                    orderId,
                    id,
                    productQty
                ).invoke()
            }
            responseLiveData.observe(this) { response ->
                val recyclerView: RecyclerView = findViewById(R.id.rv_sku_order_item_list)
                val adapter = recyclerView.adapter
                // Any other adapter type shows an alert and skips both the list update and the
                // reloads.
                if (adapter is FinalSkuItemAdapter) {
                    // A response without data changes nothing on screen and triggers no reload.
                    response.data?.let { newItem ->
                        // The adapter's own list is edited in place
                        val items = adapter.items as MutableList<FetchListProductItemResponse.DataItem>
                        var newRequestedQty = 0
                        var indexToRemove = -1
                        // Every item with the matching id gets the new quantity, but only the last
                        // matching index is kept for the notify call.
                        items.forEachIndexed { index, item ->
                            if (item.id == newItem.id) {
                                // A null requested quantity counts as 0, so the item is removed
                                // rather than updated.
                                newRequestedQty = newItem.requestedQty ?: 0
                                item.requestedQty = newRequestedQty
                                indexToRemove = index
                            }
                        }
                        // Example with items [A id 5, B id 9] and a response for id 9: quantity 0
                        // removes index 1 and calls notifyItemRemoved(1), while quantity 3 sets B
                        // to 3 and calls notifyItemChanged(1).
                        if (indexToRemove == -1) {
                            // The item is no longer in the list; the reloads below refresh it.
                        } else if (newRequestedQty == 0) {
                            items.removeAt(indexToRemove)
                            adapter.items = items // Update the adapter's dataset
                            adapter.notifyItemRemoved(indexToRemove) // Notify the adapter of the removal
                        } else {
                            adapter.items = items // Update the adapter's dataset
                            adapter.notifyItemChanged(indexToRemove) // Notify the adapter of the change
                        }
                        // Runs in all three branches, including when no item matched.
                        adapter.checkAvailability()

                        // Update the total price display
                        val totalPrice = items.sumOf { (it.price ?: 0.0) * (it.requestedQty ?: 0) }
                        findViewById<AppCompatTextView>(R.id.tv_total_estimated_price).text =
                            PriceFormatter.format(totalPrice)

                        // The local patch gives immediate feedback; these calls then reload the
                        // server's view of the cart and its recommendations.
                        fetchCartItems()
                        refreshCart()
                    }
                } else {
                    showAlertDialog(message = "Invalid Handling of Adapter")
                }
            }
        }
    }

    /**
     * The analytics event is sent before the null check, so a null item still records the click
     * but opens no dialog.
     */
    override fun onItemDeleted(item: FetchListProductItemResponse.DataItem?) {
        onlineOrderAnalytics.trackOnlineOrder("clicked_edit_shopping_cart")
        val skuItem = skuItemMapper.toSkuItem(item ?: return)
        ChooseUnitVariantDialog.newInstance(
            skuMultiVariant = skuItem,
            orderId = orderId,
            imsEnabled = pendingRefresh,
            merchantCategoryName = "",
            orderItemId = skuItem.orderItemId?.toInt(),
            supplierId = supplierId,
        ).show(supportFragmentManager, "ChooseUnitVariantDialog")
    }

    override fun onQtyChanged(
        quantity: Int,
        requestedQty: Int,
        orderItemId: Int?,
        action: String?,
    ) {
        // For example, "minus" reaching 0 or any "delete" asks for confirmation, while "plus",
        // other minus steps or a null action update the quantity directly.
        if (action == "delete" || (action == "minus" && quantity == 0)) {
            onlineOrderAnalytics.trackOnlineOrder("clicked_delete_icon_shopping_cart")
            // The update is wrapped with the same arguments and handed to DialogConfirmListener
            // instead of running now.
            val deleteAction = UpdateQuantityAction(this, orderItemId, quantity, requestedQty)
            WarningDialogWithDoubleButton.Factory.newInstance(
                title = getString(R.string.alert_title_delete_item),
                wording = getString(R.string.alert_message_do_you_want_to_remove_this_item_from_cart),
                firstButtonTitle = getString(R.string.yes_delete),
                secondButtonTitle = getString(R.string.text_cancel),
                result = DialogConfirmListener(deleteAction, this)
            ).showDialog(
                supportFragmentManager
            )
        } else {
            updateItemQuantity(orderItemId, quantity, requestedQty)
        }
    }

    /**
     * A conversion from the variant dialog triggers the same refresh as a cart update:
     * recommendations first, then items.
     */
    override fun onOrderItemConverted(convertUniResponse: ConvertUnitAndCreateOrderItemResponse) {
        refreshCart()
        fetchCartItems()
    }

    override fun onCartUpdated() {
        refreshCart()
        fetchCartItems()
    }

    override fun onStockChecked() {
        onlineOrderAnalytics.trackOnlineOrder("clicked_buy_button_shopping_cart")
    }

    override fun onDismissRequested() {
    }

    /**
     * Launched with startActivity rather than resultLauncher, so returning from payment does not
     * reload the cart.
     */
    fun openPaymentMethod() {
        val intent = Intent(this, PaymentMethodOnlineOrderActivity::class.java).apply {
            putExtra("resources", "reuse")
            putExtra("orderId", orderId)
            putExtra("supplierId", supplierId)
            // The cast to String? picks the String overload of putExtra, since a bare null would
            // be ambiguous between overloads.
            putExtra("scheduleDate", null as String?)
        }
        startActivity(intent)
    }

}
