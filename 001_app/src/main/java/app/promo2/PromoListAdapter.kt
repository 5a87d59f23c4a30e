/*
 * Binds promo metadata to voucher cards in a RecyclerView. Each row gets a Glide-loaded banner,
 * the promo name, an expiry date rewritten from year-month-day into day, Indonesian month name and
 * year, a background colour, and a minimum-transaction line that appears only for non-zero
 * amounts. Taps on a card go through a PromoItemClickListener built from the holder and the promo.
 * The listener given to the adapter is handed to every view holder it creates.
 */
package app.promo2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import app.format.formattedRupiah
import com.teltatix.app.R
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse
import com.bumptech.glide.Glide
import app.lambdas.IndonesianDateNames

class PromoListAdapter(private val context : Context, private val listener: PromoViewHolder.OnPromoClickListener) :
    RecyclerView.Adapter<PromoListAdapter.PromoViewHolder>() {

    /**
     * getItemCount reads this list directly, so callers that replace or change it must notify the
     * adapter themselves for RecyclerView to redraw.
     */
    var promos = ArrayList<PromoMetaBridaBexResponse.PromoMeta>()

    override fun getItemCount(): Int = promos.size

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        promos[position].let { promo ->
            Glide.with(holder.itemView.context.applicationContext)
                .load(promo.image)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(holder.itemView.banner_iv)

            holder.itemView.title_banner_tv.text = promo.name

            // A null endDate, or one that does not split into exactly three parts, gives an empty
            // date. For example, parts year, 7 and 9 become "9", then the month name at index 6,
            // then the year.
            holder.itemView.expired_date_tv.text = String.format(
                holder.itemView.context.getString(
                    R.string.text_voucher_date_expired, (promo.endDate?:"")
                        .split("-")
                        .takeIf { dateParts -> dateParts.size == 3 }
                        ?.run {
                            val year = get(0).toInt()
                            // The index is zero-based to match monthNames; a month outside 1 to 12
                            // falls back to index 0 instead of throwing.
                            val month = get(1).toInt() - 1
                            val day = get(2).toInt()

                            "$day ${IndonesianDateNames.monthNames[if (month in 0..11) month else 0]} $year"
                        }
                        ?:""
                )
            )

            // The colour string goes straight to parseColor, which throws for text it cannot
            // parse, so that row fails to bind.
            holder.itemView.voucher_layout.background = ColorDrawable(Color.parseColor(promo.backgroundColor))

            // Only an exact 0.0 hides the line. Both branches set visibility because recycled
            // holders keep whatever the previous promo left.
            if (promo.minTrxAmount != 0.0) {
                holder.itemView.minimum_transaction_tv.visibility = View.VISIBLE
                holder.itemView.minimum_transaction_tv.text = String.format(
                    holder.itemView.context.getString(
                        R.string.text_minimum_transaction_voucher_code,
                        promo.minTrxAmount.formattedRupiah
                    )
                )
            } else {
                holder.itemView.minimum_transaction_tv.visibility = View.GONE
            }

            // A new listener is set on every bind, so a recycled card never reports the promo it
            // showed before.
            holder.itemView.voucher_container.setOnClickListener(
                PromoItemClickListener(
                    holder,
                    promo
                )
            )
        }
    }

    /**
     * Inflating against the parent without attaching lets the parent's layout params apply, while
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder =
        PromoViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_promo_list, parent, false),
            listener
        )

    class PromoViewHolder(
        view: View,
        val listener: OnPromoClickListener
    ) : RecyclerView.ViewHolder(view) {

        // Receives a tapped promo's id and remote id, either of which may be null.
        interface OnPromoClickListener {
            fun onPromoClick(id: String?, remoteId: String?)
        }

    }
}

/**
 * These helpers call findViewById on every access, so each bind searches the row's view tree again
 * for every field.
 */
private val View.banner_iv get() = findViewById<ImageView>(R.id.banner_iv)
private val View.title_banner_tv get() = findViewById<TextView>(R.id.title_banner_tv)
private val View.expired_date_tv get() = findViewById<TextView>(R.id.expired_date_tv)
private val View.voucher_layout get() = findViewById<View>(R.id.voucher_layout)
private val View.minimum_transaction_tv get() = findViewById<TextView>(R.id.minimum_transaction_tv)
private val View.voucher_container get() = findViewById<View>(R.id.voucher_container)
