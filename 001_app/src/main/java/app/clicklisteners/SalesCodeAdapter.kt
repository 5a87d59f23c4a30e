/*
 * RecyclerView adapter for sales entries: each row shows either the code or the name depending on
 * filterBy, rows alternate white and grey, and a row click reports both code and name to the
 * current listener. items and filterBy are read on each bind, so changes reach rows bound
 * afterwards.
 */
package app.clicklisteners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.teltatix.app.R

class SalesCodeAdapter(
        val context: Context,
        salesItemsSpannableList: ArrayList<SalesItemsSpannable>
) : RecyclerView.Adapter<SalesCodeAdapter.SalesItemViewHolder>() {
    interface SalesItemListener {
        fun onSalesItemClick(salesCode: String, salesName: String)
    }

    var items: List<SalesItemsSpannable> = salesItemsSpannableList

    /**
     * 2 shows sales codes; any other value shows sales names.
     */
    var filterBy: Int = 1

    var listener: SalesItemListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SalesItemViewHolder, position: Int) {
        // Even positions get white and odd ones grey; for example, position 3 gets grey_200. The
        // colour is set on every bind because holders are recycled.
        if (position % 2 == 0) holder.itemView.findViewById<LinearLayout>(R.id.l_layout_sales_code).setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        else holder.itemView.findViewById<LinearLayout>(R.id.l_layout_sales_code).setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200))
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.sales_code).text = if (filterBy == 2)
            item.salesCode
        else
            item.salesName

        // The listener is looked up on the adapter at click time, so a listener set after binding
        // still gets clicks, and a null listener makes clicks do nothing; the Spannable values are
        // turned into plain strings.
        class SalesItemsClickListener(private val holder: SalesItemViewHolder, private val items: SalesItemsSpannable) : View.OnClickListener {
            override fun onClick(v: View?) {
                this@SalesCodeAdapter.listener?.onSalesItemClick(items.salesCode.toString(), items.salesName.toString())
            }
        }

        holder.itemView.setOnClickListener(SalesItemsClickListener(holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesItemViewHolder {
        // Each holder keeps the listener and filterBy current at its creation; binding reads the
        // adapter's fields, not those copies.
        return SalesItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.row_item_sales_code, parent, false),
                listener, filterBy
        )
    }


    class SalesItemViewHolder(
            view: View,
            val listener: SalesItemListener?,
            val filterBy: Int
    ) : RecyclerView.ViewHolder(view)
}
