/*
 * Holds a row's KycTenorBinding so DayAdapter can reach its views when binding.
 */
package app.onboarding3

import androidx.recyclerview.widget.RecyclerView
import app.binding.KycTenorBinding

class DayViewHolder(
  val binding: KycTenorBinding
) : RecyclerView.ViewHolder(binding.root)
