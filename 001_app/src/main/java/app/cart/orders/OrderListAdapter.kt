/*
 * Binds paged orders into item_order rows, filling the supplier, status, date, total and
 * payment-type views, or showing the shimmer layout when the item is null. Supplier-created
 * confirmed AWAN_TEMPO orders get a CountdownController stored on the holder, and its
 * CountdownStatusUpdater rewrites the status text until three hours after creation. Because
 * holders are recycled, each binding stops any earlier countdown and resets label visibility
 * before setting new values.
 */
package app.cart.orders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.timer.CountdownController
import app.dates.DateParser
import app.dateformat.formatDate
import app.format.formatAmount
import app.format.formatNumber
import com.teltatix.app.enums.ScheduleType
import com.teltatix.app.R
import com.teltatix.app.network.model.Order
import com.teltatix.app.network.model.response.OrderStatus
import com.facebook.shimmer.ShimmerFrameLayout
import ui.diffcallbacks.OrderDiffCallback
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

class OrderListAdapter(
    diffCallback: OrderDiffCallback,
    val callback: (Long, Boolean) -> Unit
) : PagingDataAdapter<Order, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Looked up by order status on every bind; a status missing from the map leaves the status
     * view's colors unchanged.
     */
    private val statusStyles = OrderStatusColorMap()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates OrderViewHolder.
        val orderViewHolder = holder as OrderViewHolder
        val order = getItem(position)

        with(orderViewHolder.itemView) {
            if (order != null) {
                findViewById<TextView>(R.id.tv_supplier).text = order.supplierName
                if (order.status == OrderStatus.CONFIRMED && order.createdBy == "SUPPLIER" && order.scheduleType == ScheduleType.AWAN_TEMPO) {
                    // A recycled holder may still carry the countdown of the order it showed
                    // before, so that countdown is stopped before a new controller replaces it.
                    orderViewHolder.item?.stop()
                    val countdownController = CountdownController()
                    orderViewHolder.item = countdownController
                    countdownController.listener = CountdownStatusUpdater(
                        this,
                        order
                    )

                    // Elapsed time is measured against the current UTC time, so createdAt is read
                    // as UTC. For example, an order created one hour ago gives millisElapsed
                    // 3,600,000, and the countdown starts at 7,200,000 ms, which is two hours.
                    val orderTimeMillis = DateParser().parseDateTime(order.createdAt.orEmpty())
                    val millisElapsed = ChronoUnit.MILLIS.between(
                        orderTimeMillis,
                        LocalDateTime.now(ZoneId.from(ZoneOffset.UTC))
                    )
                    // countdown runs for three hours after the order was created
                    if (millisElapsed <= 10800000L) {
                        orderViewHolder.item?.start(10800000L - millisElapsed)
                    } else {
                        // Past the window no timer starts, and the text matches what onFinished
                        // writes.
                        findViewById<TextView>(R.id.tv_status).text =
                            "${order.statusText} 00:00:00"
                    }
                } else {
                    // Other orders also stop any countdown from a previous binding, so it cannot
                    // overwrite this plain status text.
                    orderViewHolder.item?.stop()
                    findViewById<TextView>(R.id.tv_status).text = order.statusText
                }
                // The background is recolored only when it is a GradientDrawable; the as? cast
                // skips other drawable types.
                if (statusStyles.containsKey(order.status)) {
                    findViewById<TextView>(R.id.tv_status).setTextColor(
                        ContextCompat.getColor(
                            context, statusStyles[order.status]!!.textColor
                        )
                    )
                    (findViewById<TextView>(R.id.tv_status).background as? GradientDrawable)?.setColor(
                        ContextCompat.getColor(context, statusStyles[order.status]!!.backgroundColor)
                    )
                }
                findViewById<TextView>(R.id.tv_date).text = order.scheduledTime?.formatDate()
                // A missing total shows zero formatted by formatNumber rather than an empty field.
                if (order.totalAmount != null) {
                    findViewById<TextView>(R.id.tv_total_shopping).text =
                        order.totalAmount?.formatAmount()
                } else {
                    findViewById<TextView>(R.id.tv_total_shopping).text =
                        formatNumber(0)
                }
                // This is reset on every bind because the last branch below hides the label, and a
                // recycled row would otherwise keep it hidden.
                findViewById<TextView>(R.id.tv_payment_type_label).visibility = View.VISIBLE
                if (order.scheduleType == ScheduleType.NON_AWAN_TEMPO) {
                    findViewById<TextView>(R.id.tv_payment_type).text = "Cash"
                    findViewById<TextView>(R.id.tv_payment_type).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_04
                        )
                    )
                } else if (order.scheduleType == ScheduleType.AWAN_TEMPO && order.createdBy == "SUPPLIER") {
                    // Supplier-created AWAN_TEMPO orders show the string resource in black, and
                    // other AWAN_TEMPO orders show a fixed label in blue. The branch order
                    // matters, since the plain AWAN_TEMPO check below would also match supplier
                    // orders.
                    findViewById<TextView>(R.id.tv_payment_type).text =
                        findViewById<TextView>(R.id.tv_payment_type).context.getString(R.string.kasir_pos_bridabex)
                    findViewById<TextView>(R.id.tv_payment_type).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_04
                        )
                    )
                } else if (order.scheduleType == ScheduleType.AWAN_TEMPO) {
                    findViewById<TextView>(R.id.tv_payment_type).text = "BridaBex"
                    findViewById<TextView>(R.id.tv_payment_type).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_05
                        )
                    )
                } else {
                    // Orders with neither schedule type hide the payment label and show the
                    // creation date in place of the scheduled time set above.
                    findViewById<TextView>(R.id.tv_payment_type_label).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_date).text = order.createdAt?.formatDate()
                }
                setOnClickListener(OrderClickListener(order, this@OrderListAdapter))
                findViewById<ShimmerFrameLayout>(R.id.layout_shimmer).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_order).visibility = View.VISIBLE
            } else {
                // A null item from getItem shows the shimmer placeholder in place of the order
                // layout.
                findViewById<ShimmerFrameLayout>(R.id.layout_shimmer).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout_order).visibility = View.GONE
            }
        }
    }

}
