/*
 * Handles edits to a unit variant's sell price: it stores the price on the item through
 * applyQuantity with the item's quantity, then reports the adapter's whole current list to its
 * listener.
 */
package com.teltatix.app.home.merchant_sales.ordering.purchased_items.unit_variant

import a2.applyQuantity
import com.teltatix.app.network.model.TransactionUnitQuantity
import fm.stripNumberFormat

internal class SellPriceChangedCallback(
    private val item: TransactionUnitQuantity,
    private val adapter: MerchantPurchasedUnitVariantAdapter
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Blank text yields a null price, and so does text that still isn't numeric after
        // stripping.
        val price = if (value.isBlank()) null else value.stripNumberFormat().toDoubleOrNull()
        val quantity = item.quantity
        item.sellPrice = price.applyQuantity(quantity?.toDouble())
        adapter.listener.onUnitQuantitiesChanged(adapter.currentList)
    }
}
