/*
 * Decides, for list diffing, whether two coupon states hold the same used coupon and whether its
 * row must rebind.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.CouponState
import com.teltatix.app.network.model.response.CouponUsedResponse

class CouponStateDiffCallback : DiffUtil.ItemCallback<CouponState<*>>() {
    /**
     * Both data values are cast to DataItem, so any other type throws. Null data gives a null id,
     * so two such states match.
     */
    override fun areItemsTheSame(oldItem: CouponState<*>, newItem: CouponState<*>): Boolean =
        (oldItem.data as CouponUsedResponse.Data.DataItem?)?.id == (newItem.data as CouponUsedResponse.Data.DataItem?)?.id

    /**
     * Selection is compared too, so toggling it rebinds the row.
     */
    override fun areContentsTheSame(oldItem: CouponState<*>, newItem: CouponState<*>): Boolean =
        oldItem.data == newItem.data && oldItem.isSelected == newItem.isSelected
}
