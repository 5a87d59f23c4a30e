/*
 * Shows day counts as striped KycTenorBinding rows, diffed by IntDiffCallback. Each bound row gets
 * formatted day text and a ModelClickListener carrying this adapter, the day and its position, and
 * the nullable listener field lets callers receive day clicks.
 */
package app.onboarding3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.KycTenorBinding
import com.teltatix.app.R
import androidx.core.content.ContextCompat

class DayAdapter(diffCallback: IntDiffCallback) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

  @JvmField var listener: OnDayClickListener? = null

  interface OnDayClickListener {
    fun onDayClick(day: Int)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder always creates a DayViewHolder.
    val dayViewHolder = holder as DayViewHolder
    @Suppress("UNCHECKED_CAST")
    val item = getItem(position) as Int?

    if (position % 2 == 0) {
      // Rows are striped by position: even rows are white and odd rows are grey_200, so position 3
      // is grey.
      dayViewHolder.binding.run {
        contentLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
      }
    } else {
      dayViewHolder.binding.run {
        contentLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.grey_200))
      }
    }

    // Items must be Int, and a null item leaves the row with only the stripe colour set above.
    if (item != null) {
      dayViewHolder.binding.run {
        tenorTextView.text =
            tenorTextView.context.resources.getString(R.string.format_app_day, item.toString())
        contentLayout.setOnClickListener(ModelClickListener(this@DayAdapter, item, position))
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = KycTenorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DayViewHolder(binding)
  }
}
