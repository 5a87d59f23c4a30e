/*
 * Holds a row's view binding, whose root becomes the item view.
 */
package app.coupon

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CouponViewHolder<T : ViewBinding>(var binding: T) : RecyclerView.ViewHolder(binding.root)
