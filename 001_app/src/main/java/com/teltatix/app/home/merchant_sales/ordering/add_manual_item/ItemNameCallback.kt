/*
 * Handles edits to a manual item's name: stores the name on the shared draft and reports a new
 * draft, tagged as input, to the listener with the row's position.
 */
package com.teltatix.app.home.merchant_sales.ordering.add_manual_item

import a2.parseIntOrNull
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import ja.textValue
import wd.MerchantItemDraft

internal class ItemNameCallback(
    private val listener: ManualMerchantItemAdapter.Listener,
    private val viewHolder: ManualMerchantItemAdapter.ViewHolder,
    private val data: MerchantItemDraft
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        data.name = value
        val pos = viewHolder.absoluteAdapterPosition
        // Quantity is read from the count field rather than the draft, so text that doesn't parse
        // is reported as null.
        val quantity = viewHolder.itemView
            .findViewById<AppCompatEditText>(R.id.et_count_item).textValue().parseIntOrNull()
        listener?.onItemChanged(
            position = pos, item = MerchantItemDraft(
                name = value,
                quantity = quantity,
                source = "input",
                buyPrice = data.buyPrice,
                sellPrice = data.sellPrice
            )
        )
    }
}
