/*
 * Binds transaction records to RecyclerView rows. onCreateViewHolder inflates one row layout,
 * onBindViewHolder fills its merchant, date and amount views from items, and a row tap sends the
 * record id to the listener.
 */
package app.transactionrecords

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.TransactionRecordsResponse
import utils.PriceFormatter
import android.widget.TextView

class TransactionRecordsAdapter(val context: Context, val listener: OnTransactionClickListener) :
    RecyclerView.Adapter<TransactionRecordsAdapter.TransactionViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var items: List<TransactionRecordsResponse.Data> = emptyList()

    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val data = items[position]

        holder.itemView.apply {
            // A null customerId shows the regular-buyer string; otherwise the row reads storeName
            // then customerName in parentheses, for example "Store (Name)".
            tv_merchant_name.text =
                if (data.customerId == null) this@TransactionRecordsAdapter.context.getString(R.string.regular_buyer)
                else "${data.storeName} (${data.customerName})"
            // A null date or amount sets the text to null, which also clears text left over from a
            // recycled row.
            tv_date_of_trx.text =
                data.transactionDate?.let { PriceFormatter.formatDate("d MMM yyyy", it) }
            tv_trx_amount.text =
                data.totalSellAmount?.let { PriceFormatter.formatAmount(it) }
            // The listener is set again on every bind so a recycled row reports its current
            // record, and a null id makes the tap do nothing.
            setOnClickListener { data.id?.let { listener.onItemClick(it) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.row_notes_trx_item, parent, false)
        return TransactionViewHolder(view)
    }

    interface OnTransactionClickListener {
        fun onItemClick(saleId: Int)
    }
}

/**
 * Each access calls findViewById again, because nothing is cached in the view holder.
 */
private val View.tv_merchant_name: TextView get() = findViewById(R.id.tv_merchant_name)
private val View.tv_date_of_trx: TextView get() = findViewById(R.id.tv_date_of_trx)
private val View.tv_trx_amount: TextView get() = findViewById(R.id.tv_trx_amount)
