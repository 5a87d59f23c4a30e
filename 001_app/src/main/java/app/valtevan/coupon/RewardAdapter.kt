/*
 * Lists the reward items that can be bought with points. Each row shows the name, the point price
 * and an optional usage-type label. Rows have two buttons: detail goes through `ItemClickListener`
 * with action 0, and buy goes through `RewardItemClickListener`. Both reach the
 * `RewardClickListener` held by `RewardViewHolder`, because the click handlers read the listener
 * from the holder.
 */
package app.valtevan.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.RewardItemResponse
import android.widget.ImageView
import android.widget.TextView

class RewardAdapter(
    private val context: Context,
    private val listener: RewardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers replace or fill this list. Binding indexes into it by adapter position.
     */
    var items: ArrayList<RewardItemResponse.DataItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as RewardViewHolder).apply {
            itemView.reward_title_tv.text = item.name
            // The price is truncated to an integer for display, so 99.9 shows as "99". A null
            // price shows the text "null".
            itemView.point_tv.text = item.price?.toInt().toString()
            // Action 0 tells `ItemClickListener` to treat the holder and item as reward types.
            itemView.detailCouponButton.setOnClickListener(
                ItemClickListener(
                    this,
                    item,
                    0
                )
            )
            itemView.buyCouponButton.setOnClickListener(RewardItemClickListener(this, item))
            // Both labels are set in every branch so recycled rows don't keep old visibility. If
            // `itemProperties` is null, neither label shows.
            when {
                item.itemProperties?.usageType == "BRIDABEX" -> {
                    itemView.iv_awan_tempo_label.visibility = View.VISIBLE
                    itemView.iv_online_order_label.visibility = View.GONE
                }
                item.itemProperties?.usageType == "ONLINE_ORDER" -> {
                    itemView.iv_online_order_label.visibility = View.VISIBLE
                    itemView.iv_awan_tempo_label.visibility = View.GONE
                }
                else -> {
                    itemView.iv_awan_tempo_label.visibility = View.GONE
                    itemView.iv_online_order_label.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RewardViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_voucher_available, parent, false),
            listener
        )
    }

    class RewardViewHolder(view: View, val listener: RewardClickListener) : RecyclerView.ViewHolder(view)

    interface RewardClickListener {
        fun onDetailClicked(code: String, price: String, itemId: String)
        /**
         * Buy takes the price as an Int, while detail takes it as a String.
         */
        fun onBuyClicked(code: String, price: Int, id: String)
    }
}

/**
 * These are lookups by view id, repeated on every access with no caching.
 */
private val View.reward_title_tv get() = findViewById<TextView>(R.id.reward_title_tv)
private val View.point_tv get() = findViewById<TextView>(R.id.point_tv)
private val View.detailCouponButton get() = findViewById<View>(R.id.detailCouponButton)
private val View.buyCouponButton get() = findViewById<View>(R.id.buyCouponButton)
private val View.iv_online_order_label get() = findViewById<ImageView>(R.id.iv_online_order_label)
private val View.iv_awan_tempo_label get() = findViewById<ImageView>(R.id.iv_awan_tempo_label)
