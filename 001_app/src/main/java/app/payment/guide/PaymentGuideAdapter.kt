/*
 * Lists payment guides as collapsible rows whose open state lives in expandedStates, an IntArray
 * parallel to guides where 1 means open. setGuidesAndResetExpandedStates replaces both together
 * and redraws. onBindViewHolder picks the arrow and body visibility from the array, renders the
 * guide's HTML content, and gives the holder the current array and a PaymentMethodClickListener.
 * Holders also carry the GuideToggleListener passed to the adapter.
 */
package app.payment.guide

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.text.HtmlCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse


/** Views the synthetic import gave. */
private val View.containerDescription: LinearLayout get() = findViewById(R.id.containerDescription)
private val View.iconArrow: ImageView get() = findViewById(R.id.iconArrow)
private val View.text_guides: TextView get() = findViewById(R.id.text_guides)
private val View.text_title: TextView get() = findViewById(R.id.text_title)

class PaymentGuideAdapter(context: ContextWrapper, val listener: GuideToggleListener) :
    RecyclerView.Adapter<PaymentGuideAdapter.GuideViewHolder>() {
    private val context: Context = context
    // Assigning guides directly leaves expandedStates at its old size, and once the list grows,
    // bind indexes past the array's end. setGuidesAndResetExpandedStates keeps the two in step.
    var guides: ArrayList<PaymentMethodResponse.PaymentGuides> = arrayListOf()
    // Sized from the empty initial list, so it starts with length 0.
    var expandedStates: IntArray = IntArray(guides.size)

    override fun getItemCount(): Int {
        return guides.size
    }

    /** Shows [newGuides] (none when null), all collapsed. */
    fun setGuidesAndResetExpandedStates(newGuides: List<PaymentMethodResponse.PaymentGuides>?) {
        guides = ArrayList(newGuides.orEmpty())
        expandedStates = IntArray(guides.size)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // 1 means expanded; 0, which is the IntArray default, and any other value show the row
        // collapsed.
        if (expandedStates[position] == 1) {
            holder.itemView.iconArrow.setBackgroundResource(R.drawable.ic_arrow_up_grey)
            holder.itemView.containerDescription.visibility = View.VISIBLE
        } else {
            holder.itemView.iconArrow.setBackgroundResource(R.drawable.ic_arrow_down_dark)
            holder.itemView.containerDescription.visibility = View.GONE
        }
        val guide = this.guides[position]
        holder.itemView.text_title.text = guide.title
        // Null content renders as empty text, and legacy mode separates block elements with blank
        // lines.
        holder.itemView.text_guides.text = HtmlCompat.fromHtml(guide.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.selectedItems = expandedStates
        holder.itemView.setOnClickListener(PaymentMethodClickListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        // Each holder keeps the array instance current when it was created. Binding points it
        // at the current expandedStates, so a later reassignment reaches existing holders.
        return GuideViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_payment_method_guide, parent, false),
            expandedStates,
            listener
        )
    }

    // selectedItems is a var so that each bind can repoint it at the adapter's current array.
    class GuideViewHolder(view: View, var selectedItems: IntArray, val listener: GuideToggleListener)
        : RecyclerView.ViewHolder(view)

    interface GuideToggleListener {
        fun onGuideToggle()
    }
}
