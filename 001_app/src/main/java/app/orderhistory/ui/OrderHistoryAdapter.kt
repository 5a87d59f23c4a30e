package app.orderhistory.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import app.lambdas.IndonesianDateNames.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds each order row by its status: successful orders show a date and open the schedule flow,
 * all others show as cancelled.
 */
class OrderHistoryAdapter(
    private val context: Context,
    private val listener: OrderSelectionListener
) : RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder>() {
    /**
     * Assigning or changing this list does not refresh the rows by itself; getItemCount reads it
     * directly.
     */
    var orders = ArrayList<OrderHistoryResponse.Data.DataItem>()

    /**
     * onCreateViewHolder
     *
     * Inflates and returns a new [OrderHistoryViewHolder] instance.
     *
     * @param parent The parent view group that the view holder will be attached to.
     * @param viewType The view type of the new view holder.
     *
     * @return A new [OrderHistoryViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        return OrderHistoryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_order_history,
                parent,
                false
            ), listener
        ).also {
            it.itemView.setTag(
                R.id.tv_order_history_date,
                it.itemView.findViewById<TextView>(R.id.tv_order_history_date).textColors
            )
        }
    }

    /**
     * Callback for binding data to a [OrderHistoryViewHolder] at a specific position in the data set.
     *
     * @param holder The [OrderHistoryViewHolder] that should be updated with the data from [position].
     * @param position The position of the item within the adapter's data set.
     *
     * @see OrderHistoryAdapter
     * @see OrderHistoryViewHolder
     */
    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        val orderHistory = orders[position]
        // Only the exact string "SUCCESS" takes this branch; any other status, including null, is
        // shown as cancelled.
        if (orderHistory.orderStatus == "SUCCESS") {
            var formattedDate: String? = null
            val date = orderHistory.scheduledTime
            // Without a scheduled time the date view is cleared, and formattedDate stays
            // null for the click listener.
            if (date != null) {
                // Year-month-day digits in the device's default locale; this value goes to the
                // listener, not to the screen.
                val originalDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                formattedDate = originalDateFormat.format(date) ?: ""


                // The shown text comes from DateFormatter, separate from the value passed on
                // click.
                val customDateFormat =
                    DateFormatter.formatMonthYear(date)

                holder.itemView.findViewById<TextView>(R.id.tv_order_history_date).text =
                    customDateFormat
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_order_history_date).text = ""
            }
            holder.itemView.findViewById<TextView>(R.id.tv_order_history_date).setTextColor(
                holder.itemView.getTag(R.id.tv_order_history_date) as ColorStateList
            )
            holder.itemView.findViewById<TextView>(R.id.tv_order_history_supplier).text =
                orderHistory.supplierName

            // Set click listener for items when SUCCESS
            holder.itemView.setOnClickListener(
                ScheduleDateClickListener(
                    holder,
                    formattedDate,
                    orderHistory
                )
            )
        } else {
            // The date view is reused here to show the cancelled label in red instead of a date.
            holder.itemView.findViewById<TextView>(R.id.tv_order_history_date).text =
                holder.itemView.context.getString(R.string.text_order_cancelled)
            holder.itemView.findViewById<TextView>(R.id.tv_order_history_date).setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.red)
            )
            holder.itemView.findViewById<TextView>(R.id.tv_order_history_supplier).text =
                orderHistory.supplierName
            // Cancelled orders use a listener that gets no formatted date.
            holder.itemView.setOnClickListener(OrderItemClickListener(holder, orderHistory))
        }
    }

    /**
     * getItemCount
     *
     * Returns the number of items in the [orders] list.
     */
    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * OrderHistoryViewHolder
     *
     * A ViewHolder class that holds the view of one item in the order history list.
     *
     * @constructor Creates a new [OrderHistoryViewHolder] instance with the provided [itemView] and [listener].
     *
     * @property itemView The [View] that represents an order history item.
     * @property listener The [OrderSelectionListener] instance that is notified when an order is selected.
     */
    class OrderHistoryViewHolder(itemView: View, val listener: OrderSelectionListener) :
        RecyclerView.ViewHolder(itemView)

    /**
     * OrderSelectionListener
     *
     * An interface that defines a callback for when an order is selected.
     *
     * The [onOrderSelected] method is called when an order is selected, and it
     * takes in six parameters representing the order information.
     */
    interface OrderSelectionListener {
        /**
         * Six values describe the chosen order: the schedule date ("-" for a cancelled order), the
         * order id, its status text, supplier name, schedule type and supplier id.
         */
        fun onOrderSelected(
            date: String?,
            orderId: Int,
            status: String?,
            supplierName: String?,
            scheduleType: String?,
            supplierId: String?
        )
    }

}
