/*
 * Shows the user's used coupons in a RecyclerView. Each row shows the coupon title, the expiry
 * formatted as month and year, and an optional usage-type label. A tap on a row sends the promo id
 * and the formatted date to `CouponClickListener`.
 */
package app.valtevan.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.CouponUsedResponse
import android.widget.ImageView
import android.widget.TextView
import app.lambdas.IndonesianDateNames.DateFormatter

class CouponAdapter(
    private val context: Context,
    private val listener: CouponClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers replace or fill this list. `getItemCount` and `onBindViewHolder` read it directly,
     * so it must not change between those two calls.
     */
    var items: ArrayList<CouponUsedResponse.Data.DataItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as CouponViewHolder).apply {
            itemView.coupons_title_tv.text = item.couponTitle
            itemView.expired_date_tv.text = String.format(
                holder.itemView.context.getString(R.string.text_voucher_date_expired),
                DateFormatter.formatMonthYear(item.expiryDate)
            )


            // The formatted expiry is passed as the second argument of `onCouponClicked`, whose
            // parameter is named `price`.
            val strDate = DateFormatter.formatMonthYear(item.expiryDate)
            // A missing promo id is sent as an empty string, not null.
            itemView.setOnClickListener { listener.onCouponClicked(item.promoId ?: "", strDate) }
            // Each branch sets both labels, because recycled rows keep the visibility from their
            // previous item. "ONLINE_ORDER" shows one label, "BRIDABEX" shows the other, and any
            // other value, including null, hides both.
            item.usageType.let {
                when {
                    it == "ONLINE_ORDER" -> {
                        itemView.iv_online_order_label.visibility = View.VISIBLE
                        itemView.iv_awan_tempo_label.visibility = View.GONE
                    }
                    it == "BRIDABEX" -> {
                        itemView.iv_awan_tempo_label.visibility = View.VISIBLE
                        itemView.iv_online_order_label.visibility = View.GONE
                    }
                    else -> {
                        itemView.iv_online_order_label.visibility = View.GONE
                        itemView.iv_awan_tempo_label.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false),
            listener
        )
    }

    class CouponViewHolder(view: View, val listener: CouponClickListener) : RecyclerView.ViewHolder(view)

    interface CouponClickListener {
        fun onCouponClicked(code: String, price: String)
    }
}

/**
 * These getters call `findViewById` on every access and cache nothing, so each bind looks up every
 * view again.
 */
private val View.coupons_title_tv get() = findViewById<TextView>(R.id.coupons_title_tv)
private val View.expired_date_tv get() = findViewById<TextView>(R.id.expired_date_tv)
private val View.iv_online_order_label get() = findViewById<ImageView>(R.id.iv_online_order_label)
private val View.iv_awan_tempo_label get() = findViewById<ImageView>(R.id.iv_awan_tempo_label)
