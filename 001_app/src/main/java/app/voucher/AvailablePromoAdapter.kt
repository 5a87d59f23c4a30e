/*
 * Shows the eligible promos as a single-choice list of cards. The adapter and every ViewHolder
 * share one selectedItems array of 0/1 flags. A tap on a card clears all flags, sets its own, asks
 * the RecyclerView to rebind everything and reports the promo to the AvailablePromoListener.
 * onBindViewHolder paints each card's radio button and background from its flag.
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
import app.lambdas.IndonesianDateNames
import androidx.core.text.HtmlCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse


/** Views the synthetic import gave. */
private val View.expired_date_tv: TextView get() = findViewById(R.id.expired_date_tv)
private val View.iv_awan_tempo_label: ImageView get() = findViewById(R.id.iv_awan_tempo_label)
private val View.see_detail_tv: TextView get() = findViewById(R.id.see_detail_tv)
private val View.voucher_layout: ConstraintLayout get() = findViewById(R.id.voucher_layout)
private val View.voucher_rb: RadioButton get() = findViewById(R.id.voucher_rb)
private val View.voucher_title_tv: TextView get() = findViewById(R.id.voucher_title_tv)

class AvailablePromoAdapter(
    private val context: Context,
    private val listener: AvailablePromoListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // items and selectedItems are indexed by the same adapter position, so selectedItems needs at
    // least items.size entries for every bind to find a flag.
    var items: ArrayList<EligiblePromoResponse.DataItem> = ArrayList()
    // Created from items.size when the adapter is built; ViewHolders keep the array they were
    // given, so a newly assigned array reaches only holders created afterwards.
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
        holder.itemView.voucher_title_tv.text =
            dataItem.promoName

        // promo end date comes as year-month-day and is shown as "day month year"
        val dateParts = (dataItem.promoEndDate ?: "").split("-")
        var expiryDate = ""
        if (dateParts.size == 3) {
            // Each part must parse as an integer, since toInt throws otherwise.
            val year = dateParts[0].toInt()
            val month = dateParts[1].toInt() - 1
            val day = dateParts[2].toInt()
            // Month parts 1 to 12 map to indexes 0 to 11; anything else, such as 13 giving index
            // 12 or 0 giving -1, falls back to index 0.
            val monthIndex = if (month in 0 until 12) month else 0
            expiryDate = "$day ${IndonesianDateNames.monthNames[monthIndex]} $year"
        }
        holder.itemView.expired_date_tv.text = holder.itemView.context.getString(
            R.string.text_voucher_date_expired
        ).format(expiryDate)

        // A new listener is set on each bind, so it carries the item at the position now bound.
        holder.itemView.voucher_layout.setOnClickListener(
            VoucherClickListener(
                holder,
                dataItem
            )
        )

        holder.itemView.see_detail_tv.setOnClickListener {
            holder.listener.onDetailClicked(dataItem?.promoId)
        }

        // The label is made visible on every bind, whatever the promo.
        holder.itemView.iv_awan_tempo_label.visibility = View.VISIBLE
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

    class VoucherClickListener(
        private val holder: ViewHolder,
        private val dataItem: EligiblePromoResponse.DataItem?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clearing every flag before setting one keeps at most one card selected.
            for (i in 0 until holder.selectedItems.size) {
                holder.selectedItems[i] = 0
            }
            holder.selectedItems[holder.adapterPosition] = 1
            (holder.itemView.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
            // Calling toString on a null promo field passes the text "null"; the code, name and
            // title go to onPromoSelected in that order.
            holder.listener.onPromoSelected(dataItem?.promoCode.toString(), dataItem?.promoName.toString(), dataItem?.promoTitle.toString())
        }
    }

    class ViewHolder(
        itemView: View,
        val selectedItems: IntArray,
        val listener: AvailablePromoListener
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val defaultState = 0
        }
    }

    interface AvailablePromoListener {
        fun onPromoSelected(promoId: String, promoName: String, promoTitle: String)

        fun onDetailClicked(channelType: String?)

        fun onUseClicked2()
    }

}
