/*
 * Handles edits to a manual item's quantity: saves the parsed count on the shared draft, sets the
 * row's minus button state, and reports to the listener a new input draft built from the name
 * field and the draft's prices.
 */
package com.teltatix.app.home.merchant_sales.ordering.add_manual_item

import a2.parseIntOrNull
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import com.teltatix.app.R
import ja.textValue
import wd.MerchantItemDraft

internal class ItemQuantityCallback(
    private val listener: ManualMerchantItemAdapter.Listener,
    private val viewHolder: ManualMerchantItemAdapter.ViewHolder,
    private val data: MerchantItemDraft
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Blank or non-numeric text counts as 0, e.g. "" gives 0 and "3" gives 3.
        val intValue = value.parseIntOrNull() ?: 0
        data.quantity = intValue
        // Minus is enabled only for counts above 0.
        viewHolder.itemView.findViewById<AppCompatImageButton>(R.id.button_minus)
            .isEnabled = intValue > 0
        val pos = viewHolder.absoluteAdapterPosition
        val itemName = viewHolder.itemView
            .findViewById<AppCompatEditText>(R.id.et_enter_item_name)
            .textValue()
        listener?.onItemChanged(
            position = pos,
            item = MerchantItemDraft(
                name = itemName,
                quantity = intValue,
                source = "input",
                buyPrice = data.buyPrice,
                sellPrice = data.sellPrice
            )
        )
    }
}
