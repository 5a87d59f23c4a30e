/*
 * Binds editable manual-item rows and reports each edit to an ItemListener as a fresh
 * MerchantManualItem. A bind swaps the holder's boundItem and click listeners. The text watchers
 * are attached once per holder and act on whichever item is bound when they fire.
 */
package merchant.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.Helpers
import app.textwatch.addTextListener
import app.textwatch.textOf
import com.teltatix.app.R
import android.widget.EditText

class MerchantManualItemAdapter(
    private val context: Context,
    private val listener: ItemListener
) :
    RecyclerView.Adapter<MerchantManualItemAdapter.ItemViewHolder>() {

    var items: MutableList<MerchantManualItem> = mutableListOf()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // Clearing boundItem first makes the watchers return early during the setText calls, so
        // loading one row's text never writes into an item.
        holder.boundItem = null
        holder.itemView.findViewById<EditText>(R.id.et_enter_item_name).setText(item.name)
        holder.itemView.findViewById<EditText>(R.id.et_count_item).setText(item.requestQty.toString())
        holder.boundItem = item

        holder.itemView.findViewById<View>(R.id.button_minus).setOnClickListener(MinusClickListener(listener, holder, item))
        holder.itemView.findViewById<View>(R.id.button_plus).setOnClickListener(PlusClickListener(listener, holder, item))

        // This runs only once per holder, since holders are recycled and each bind would otherwise
        // call addTextListener again. The count watcher treats unparseable or empty text as 0: for
        // example, "3" gives 3 and enables minus, while "" gives 0 and disables it. It updates the
        // bound item in place and sends the listener a new copy tagged "input" at the holder's
        // current position.
        if (!holder.watchersAdded) holder.itemView.findViewById<EditText>(R.id.et_count_item).addTextListener(
            false,
            callback = { s ->
                val item = holder.boundItem ?: return@addTextListener

                val parsed = Helpers.parseIntOrNull(s);
                val count = parsed ?: 0
                item.requestQty = count

                holder.itemView.findViewById<View>(R.id.button_minus).isEnabled = count > 0

                listener.onItemChanged(
                    holder.absoluteAdapterPosition,
                    MerchantManualItem(
                        name = holder.itemView.findViewById<EditText>(R.id.et_enter_item_name).textOf(),
                        requestQty = count,
                        action = "input",
                        buyPrice = item.buyPrice,
                        sellPrice = item.sellPrice
                    )
                )
            }
        )

        // The name watcher stores the new name on the bound item. Unlike the count watcher, it
        // sends a null quantity when the count text doesn't parse.
        if (!holder.watchersAdded) holder.itemView.findViewById<EditText>(R.id.et_enter_item_name).addTextListener(
            alwaysOnChange = true,
            callback = { s ->
                val item = holder.boundItem ?: return@addTextListener

                item.name = s

                listener.onItemChanged(
                    holder.absoluteAdapterPosition, MerchantManualItem(
                        name = s,
                        requestQty = Helpers.parseIntOrNull(holder.itemView.findViewById<EditText>(R.id.et_count_item).textOf()),
                        action = "input",
                        buyPrice = item.buyPrice,
                        sellPrice = item.sellPrice
                    )
                )
            }
        )

        holder.watchersAdded = true

        holder.itemView.findViewById<View>(R.id.button_delete).setOnClickListener(DeleteClickListener(listener, holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_item_manual_item, parent, false)
        )
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is null while a bind is in progress, so the watchers skip any change made then.
         */
        var boundItem: MerchantManualItem? = null
        var watchersAdded = false
    }

    interface ItemListener {
        fun onItemChanged(index: Int, item: MerchantManualItem)
    }
}
