/*
 * Decides, for list diffing, whether two coupon states wrap the same return coupon and whether the
 * row must rebind.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.CouponState
import com.teltatix.app.network.model.ReturnCoupon

class ReturnCouponStateDiffCallback : DiffUtil.ItemCallback<CouponState<*>>() {
    /**
     * The data is cast to ReturnCoupon, so any other type throws. Null data gives a null id, so
     * two such states match.
     */
    override fun areItemsTheSame(oldItem: CouponState<*>, newItem: CouponState<*>): Boolean =
        (oldItem.data as ReturnCoupon?)?.id == (newItem.data as ReturnCoupon?)?.id

    override fun areContentsTheSame(oldItem: CouponState<*>, newItem: CouponState<*>): Boolean =
        oldItem.data == newItem.data && oldItem.isSelected == newItem.isSelected
}
