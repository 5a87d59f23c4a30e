/*
 * Applies a cart fetch result to the final cart screen. Items are split by availableQty: with IMS
 * enabled, stored in activity.pendingRefresh, those at 0.0 leave the main list and go to a
 * separate out-of-stock list. Each response builds new adapters and attaches them, then sets the
 * visibility of the list, the out-of-stock panel, the empty state and the continue button from the
 * two lists. A draft order that ends up with no available items is deleted through the view model.
 */
package app.cart.listeners

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import utils.PriceFormatter

/**
 * Each of these getters calls findViewById on every access rather than caching the view.
 */
private val FinalCartActivity.rv_sku_order_item_list: RecyclerView get() = findViewById(R.id.rv_sku_order_item_list)
private val FinalCartActivity.outStockConstraintLayout: View get() = findViewById(R.id.outStockConstraintLayout)
private val FinalCartActivity.outOfStockRecyclerView: RecyclerView get() = findViewById(R.id.outOfStockRecyclerView)
private val FinalCartActivity.button_continue: AppCompatButton get() = findViewById(R.id.button_continue)
private val FinalCartActivity.noItemInCartInclude: View get() = findViewById(R.id.noItemInCartInclude)
private val FinalCartActivity.tv_total_estimated_price: TextView get() = findViewById(R.id.tv_total_estimated_price)
private val FinalCartActivity.outOfStockCountInclude: View get() = findViewById(R.id.outOfStockCountInclude)
private val FinalCartActivity.outOfStockTextView: TextView get() = findViewById(R.id.outOfStockTextView)
private val FinalCartActivity.viewMoreTextView: TextView get() = findViewById(R.id.viewMoreTextView)

class CartResponseHandler(private val activity: FinalCartActivity) : (FetchListProductItemResponse) -> Unit {
    override fun invoke(response: FetchListProductItemResponse) {

        val metadata = response.metadata
        // The IMS flag is kept on the activity and also decides which items count as available and
        // whether the out-of-stock views show.
        activity.pendingRefresh = metadata?.imsEnabled == true
        // With IMS enabled, only items with zero availableQty are left out; null counts as available
        val availableItems = if (activity.pendingRefresh) {
            response.data?.filterNotNull()?.filter { it.availableQty != 0.0 }
        } else {
            response.data?.filterNotNull() // All items are available when IMS is disabled
        }

        // Built without checking IMS: with availableQty values null, 0.0 and 4.0 and IMS on, two
        // items are available and one is out of stock; with IMS off all three are available and
        // this list still holds one, but its panels stay hidden.
        val outOfStockItems = response.data?.filterNotNull()?.filter { it.availableQty == 0.0 }
        // Zero when data is null.
        val outOfStockItemCount =  outOfStockItems?.size?: 0
        val hasItems = !availableItems.isNullOrEmpty()
        // A draft opened from the draft screen is discarded once no available item remains.
        if (activity.navigationSource == "DRAFT_ORDER_SCREEN" && availableItems.isNullOrEmpty()) {
            activity.viewModel.deleteDraftOrders(draftOrderId = activity.orderId,
                CancellationReasonRequest(
                    cancellationMessage = "CANCELLED",
                    orderCancelReason = CancellationReasonRequest.OrderCancelReason.DISCARDED
                ),
                )
        }

        //all cart item
        activity.orderItemAdapter = CartItemAdapter(activity, activity)
        //out of stock item
        activity.summaryAdapter = FinalCartAdapter(activity,
            activity.pendingRefresh,
            FinalCartDiffCallback())

        // An empty available list leaves the fresh adapter with its initial empty items.
        if (!availableItems.isNullOrEmpty()) {

            activity.orderItemAdapter?.let {
                it.items = availableItems
                it.imsEnabled = activity.pendingRefresh
                it.notifyDataSetChanged()
            }
        }

        // The new adapter replaces any previous one on each response.
        activity.rv_sku_order_item_list.apply {
            adapter = activity.orderItemAdapter
        }

        activity.rv_sku_order_item_list.apply {
            visibility = if (hasItems) View.VISIBLE else View.GONE
        }

        activity.outStockConstraintLayout.apply {
            visibility = if (!outOfStockItems.isNullOrEmpty() && activity.pendingRefresh) View.VISIBLE else View.GONE
        }
        //out of stock items
        activity.outOfStockRecyclerView.apply {
            this.adapter = activity.summaryAdapter
        }

        activity.summaryAdapter?.submitList(
            outOfStockItems
        )

        //continue btn
        activity.button_continue.apply {
            this.isEnabled = hasItems
        }
        //no item in cart layout
        activity.noItemInCartInclude.apply {
            visibility = if (hasItems) View.GONE else View.VISIBLE
        }
        //total value
        activity.tv_total_estimated_price.apply {
            // A null total sets null text on the view.
            text = metadata?.requestedQuantityTotalPrice?.let {
                PriceFormatter.format(it)
            }
        }

        activity.outOfStockCountInclude.apply {
            visibility = if (!outOfStockItems.isNullOrEmpty() && activity.pendingRefresh)
                View.VISIBLE
            else View.GONE
        }
        // Builds the there_is text, the count, then empty_items_in_your_basket; only the count and
        // its two surrounding spaces are bold, e.g. " 3 " for three items.
        activity.outOfStockTextView.apply {
            val text = SpannableStringBuilder()
            text.append(activity.getString(R.string.there_is))

            val start = text.length
            text.append(" ${outOfStockItemCount} ")
            val boldStyle = StyleSpan(Typeface.BOLD)
            text.setSpan(boldStyle, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            text.append(activity.getString(R.string.empty_items_in_your_basket))
            this.text = SpannedString(text)
        }

        activity.viewMoreTextView.apply {
            // View more appears once there are five or more out-of-stock items.
            visibility = if (outOfStockItemCount < 5)
                View.GONE
            else View.VISIBLE
        }
    }
}
