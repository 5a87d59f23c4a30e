/*
 * Treats items as equal when their Int values match.
 */
package app.onboarding3

import androidx.recyclerview.widget.DiffUtil

class IntDiffCallback : DiffUtil.ItemCallback<Any>() {

  /**
   * Any Number is accepted, so 7 and 7L match, and 7.9 truncates to 7 and matches too.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Number).toInt() == (newItem as Number).toInt()

  override fun areContentsTheSame(oldItem: Any, newItem: Any) = (oldItem as Number).toInt() == (newItem as Number).toInt()
}
