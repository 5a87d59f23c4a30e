package rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R

/**
 * The NPS scores (0 to 10) as a row of chips. Tapping one marks it alone as selected in
 * [selections], keeps it in [state] and reports it to [listener].
 */
class NpsScoringAdapter(private val state: NpsScoringState) : RecyclerView.Adapter<NpsScoringAdapter.ScoreViewHolder>() {

    interface NpsScoringAdapterListener {
        fun onRatingChanged(rating: Int?)
    }

    var listener: NpsScoringAdapterListener? = null
    val items: ArrayList<Int> = ArrayList()
    /** 1 marks the selected score, one slot per item. */
    var selections: IntArray = IntArray(0)

    fun submitList(list: List<Int>) {
        items.clear()
        items.addAll(list)
        selections = IntArray(items.size)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder =
        ScoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nps_score, parent, false))

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        val score = holder.itemView.findViewById<TextView>(R.id.text_score)
        score.text = items[position].toString()
        holder.itemView.isSelected = selections.getOrNull(position) == 1
        holder.itemView.setOnClickListener { select(holder.adapterPosition) }
    }

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        for (i in selections.indices) selections[i] = if (i == position) 1 else 0
        notifyDataSetChanged()
        state.selectedScore = items[position]
        listener?.onRatingChanged(state.selectedScore)
    }

    class ScoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
