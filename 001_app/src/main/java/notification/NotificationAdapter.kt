/*
 * Shows notification entries in a RecyclerView, reading each row's date, title and message from
 * the list in notifications. Each row click goes to a NotificationUrlClickListener built from that
 * holder and its entry. Every holder carries the same listener given to the adapter.
 */
package notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.NotificationEntities

class NotificationAdapter(val context: Context, val listener: OnNotificationClickListener) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Item count and binding read this list directly, so a bound position must stay below its
     * current size.
     */
    var notifications = ArrayList<NotificationEntities>()

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) = with(holder) {
        val notification = notifications[position]
        // Shows the creation time followed by the Jakarta time region label.
        itemView.findViewById<TextView>(R.id.text_notification_date).text = itemView.context.getString(R.string.text_jakarta_time_region, notification.timeCreated)
        itemView.findViewById<TextView>(R.id.text_notification_title).text = notification.title
        itemView.findViewById<TextView>(R.id.text_notification_message).text = notification.messages

        itemView.setOnClickListener(NotificationUrlClickListener(this, notification))

        // Makes the with block, and so the expression-bodied override, return Unit.
        Unit

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent,false), listener)
    }

    class NotificationViewHolder(view: View, val listener: OnNotificationClickListener) : RecyclerView.ViewHolder(view)

    interface OnNotificationClickListener {

        fun onNotificationClick(url: String)
    }
}
