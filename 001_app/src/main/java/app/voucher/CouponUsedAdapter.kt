/*
 * Lists the member's coupons as single-choice cards, with the same layout and the same shared
 * selectedItems flag array as the promo adapter. Binding paints each card from its flag, fills in
 * the title and a formatted expiry date, and shows a label by usage type. Tapping a card moves the
 * selection, rebinds all rows and reports the coupon. Tapping the detail text hands the whole item
 * to the CouponUsedListener.
 */
package app.voucher

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util2.IndonesianDates
import androidx.core.text.HtmlCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.CouponUsedResponse


/** Views the synthetic import gave. */
private val View.expired_date_tv: TextView get() = findViewById(R.id.expired_date_tv)
private val View.iv_awan_tempo_label: ImageView get() = findViewById(R.id.iv_awan_tempo_label)
private val View.iv_online_order_label: ImageView get() = findViewById(R.id.iv_online_order_label)
private val View.see_detail_tv: TextView get() = findViewById(R.id.see_detail_tv)
private val View.voucher_layout: ConstraintLayout get() = findViewById(R.id.voucher_layout)
private val View.voucher_rb: RadioButton get() = findViewById(R.id.voucher_rb)
private val View.voucher_title_tv: TextView get() = findViewById(R.id.voucher_title_tv)

class CouponUsedAdapter(
    private val context: Context,
    private val listener: CouponUsedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Indexed by adapter position together with selectedItems, which was sized from items.size at
    // construction and is shared by reference with every ViewHolder.
    var items: ArrayList<CouponUsedResponse.Data.DataItem> = ArrayList()
    var selectedItems = IntArray(items.size)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder

        //----restore view state
        if (selectedItems[position] == 1) {
            holder.itemView.voucher_rb.isChecked = true
            holder.itemView.voucher_layout.setBackgroundResource(R.drawable.shape_main_line_enabled)
        } else {
            holder.itemView.voucher_rb.isChecked = false
            holder.itemView.voucher_layout.setBackgroundResource(R.drawable.shape_available_promo)
        }


        val dataItem = items[position]
        holder.itemView.see_detail_tv.text =
            HtmlCompat.fromHtml(holder.itemView.context.getString(R.string.text_see_detail_underline), HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.itemView.voucher_title_tv.text = dataItem.couponTitle
        // The raw expiryDate goes to IndonesianDates.DateFormatter.formatDate, and its result
        // fills the expiry text template.
        holder.itemView.expired_date_tv.text = holder.itemView.context.getString(
            R.string.text_voucher_date_expired
        ).format(IndonesianDates.DateFormatter.formatDate(dataItem.expiryDate))


        // Listeners are recreated on each bind so that they hold the item now at this position.
        holder.itemView.voucher_layout.setOnClickListener(
            VoucherLayoutClickListener(
                holder,
                dataItem
            )
        )

        holder.itemView.see_detail_tv.setOnClickListener(SeeDetailClickListener(holder, dataItem))

        // Only an unknown usage type hides both labels. Each known type turns its own label on
        // and the other off.
        when (dataItem.usageType) {
            "BRIDABEX" -> {
                holder.itemView.iv_awan_tempo_label.visibility = View.VISIBLE
                holder.itemView.iv_online_order_label.visibility = View.GONE
            }
            "ONLINE_ORDER" -> {
                holder.itemView.iv_online_order_label.visibility = View.VISIBLE
                holder.itemView.iv_awan_tempo_label.visibility = View.GONE
            }
            else -> {
                holder.itemView.iv_awan_tempo_label.visibility = View.GONE
                holder.itemView.iv_online_order_label.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_promo_available,
                parent,
                false
            ), selectedItems, listener
        )
    }

    class VoucherLayoutClickListener(
        private val holder: ViewHolder,
        private val dataItem: CouponUsedResponse.Data.DataItem?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // All flags are cleared first, so only the tapped position ends up with 1.
            for (i in 0 until holder.selectedItems.size) {
                holder.selectedItems[i] = 0
            }
            // Calling notifyDataSetChanged on the parent RecyclerView's adapter makes every
            // visible row rebind and show the new selection.
            holder.selectedItems[holder.adapterPosition] = 1
            (holder.itemView.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
            // The id, title and usage type are sent as strings in that order, so the third lands
            // in the parameter named couponCode; a null field arrives as "null".
            holder.listener.onVoucherSelected(
                dataItem?.id.toString(),
                dataItem?.couponTitle.toString(),
                dataItem?.usageType.toString()
            )
        }
    }

    class SeeDetailClickListener(
        private val holder: ViewHolder,
        private val dataItem: CouponUsedResponse.Data.DataItem?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Passes the item itself, which may be null, so the receiver reads any field it needs.
            holder.listener.onDetailClicked(dataItem)
        }
    }

    // Carries the shared selection array and the listener so that the click listeners can reach
    // them through the holder.
    class ViewHolder(
        itemView: View,
        val selectedItems: IntArray,
        val listener: CouponUsedListener
    ) : RecyclerView.ViewHolder(itemView)

    interface CouponUsedListener {
        fun onVoucherSelected(
            couponId: String,
            couponTitle: String,
            couponCode: String
        )

        fun onDetailClicked(item: CouponUsedResponse.Data.DataItem?)

        fun onUseClicked()
    }

}
