/*
 * Shows the shared list of selected order items with their capital total, selling total and
 * profit, and enables the continue button only when every counted unit is priced. onCreate builds
 * the presenter and a SalesItemAdapter that takes this activity as its listener. Each resume
 * pushes SelectedOrderItems.selectedItems into the adapter and recomputes the summary through
 * onItemsChanged.
 */
package com.teltatix.app.home.merchant_sales.ordering.purchased_items

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.Helpers
import app.cart.ordering.SelectedOrderItems
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import dagger.hilt.android.AndroidEntryPoint
import utils.PriceFormatter
import ui.diffcallbacks.TransactionRecordItemDiffCallback
import purchaseditems.ActionClickListener
import purchaseditems.InjectableActivity
import purchaseditems.PurchasedItemsClickListener
import purchaseditems.SalesItemAdapter

@AndroidEntryPoint
class MerchantPurchasedItemsActivity : InjectableActivity<MerchantPurchasedItemsPresenter>(),
    PurchasedItemsView,
    SalesItemAdapter.ItemsSubmitListener {

    private lateinit var adapter: SalesItemAdapter

    companion object {
        const val INITIAL_COUNT = 0
    }

    /**
     * Each unit adds quantity times price through Helpers.multiplyValues, and an item without
     * units adds 0.0. The labels are rewritten on every pass, so after the last item they hold the
     * full sums. For example, units of 2 at buy 1000 and sell 1500 plus 1 at buy 500 and sell 700
     * give capital 2500, selling 3700 and profit 1200. An empty list leaves the labels untouched
     * and enables continue.
     */
    override fun onItemsChanged(list: List<TransactionRecordItemRequest>) {
        var totalCapitalPrice = 0.0
        var totalSellingPrice = 0.0
        // Counts the items that hold at least one blocking unit; it is not a count of zero
        // quantities.
        var quantitiesAllZeros = 0

        for (item in list) {
            totalCapitalPrice +=
                    item.units?.sumOf { Helpers.multiplyValues(it.quantity?.toDouble(), it.buyPrice) }
                        ?: 0.0
            totalSellingPrice +=
                    item.units?.sumOf { Helpers.multiplyValues(it.quantity?.toDouble(), it.sellPrice) }
                        ?: 0.0
            val profit = totalSellingPrice - totalCapitalPrice
            findViewById<AppCompatTextView>(R.id.tv_total_capital_price).text =
                PriceFormatter.format(totalCapitalPrice)
            findViewById<AppCompatTextView>(R.id.tv_total_selling_price).text =
                PriceFormatter.format(totalSellingPrice)
            findViewById<AppCompatTextView>(R.id.tv_your_profit).text =
                PriceFormatter.format(profit)

            // A profit of exactly zero is shown in green; only a negative profit turns red.
            if (profit < 0) findViewById<AppCompatTextView>(R.id.tv_your_profit).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_red
                )
            )
            else findViewById<AppCompatTextView>(R.id.tv_your_profit).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_green
                )
            )

            // A unit with a non-zero quantity but a missing or zero price blocks continuing
            val quantitiesZero = item.units?.firstOrNull() {
                when {
                    // Only a quantity of exactly 0 exempts a unit; a null quantity falls through
                    // to the price check.
                    it.quantity == 0 -> false
                    (it.buyPrice == null || it.sellPrice == null ||
                            it.sellPrice == 0.0 || it.buyPrice == 0.0) ->
                        true
                    else -> false
                }
            }
            if (quantitiesZero != null) quantitiesAllZeros++
        }
        // Continue is enabled only when no item had a blocking unit.
        findViewById<AppCompatButton>(R.id.button_continue).isEnabled =
            quantitiesAllZeros == INITIAL_COUNT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before the layout is inflated, using the apiService from the
        // base activity.
        presenter = MerchantPurchasedItemsPresenter(apiService, this)
        setContentView(R.layout.activity_merchant_purchased_items)

        setActionBarTitle(getString(R.string.text_purchases_product))
        enableHomeButton()
        adapter = SalesItemAdapter(
            TransactionRecordItemDiffCallback(),
            this, this
        )

        val rvSkuOrderItemList = findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
        rvSkuOrderItemList.adapter = adapter
        findViewById<AppCompatButton>(R.id.button_continue).setOnClickListener(
            PurchasedItemsClickListener(0, this)
        )
        findViewById<AppCompatButton>(R.id.button_add_more_item).setOnClickListener(
            ActionClickListener(0, this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the shared selection on every resume picks up changes made on other screens,
        // and the totals are recomputed directly from the same list.
        adapter.submitList(SelectedOrderItems.selectedItems)
        onItemsChanged(SelectedOrderItems.selectedItems)
    }
}
