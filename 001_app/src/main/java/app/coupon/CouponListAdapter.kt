/*
 * Binds each return-coupon row, showing the formatted amount and supplier text. When an amount
 * limit is given, it also disables and deselects coupons above that limit. Selection and the
 * checked callback are handled by bindCouponSelection, which reports the item together with its
 * binding position.
 */
package app.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.diffcallbacks.ReturnCouponStateDiffCallback
import com.teltatix.app.R
import com.teltatix.app.network.model.CouponState
import com.teltatix.app.network.model.ReturnCoupon
import app.binding2.ReturnCouponViewBinding
import utils.PriceFormatter

class CouponListAdapter(
    diffCallback: ReturnCouponStateDiffCallback,
    private val amountLimit: Double?,
    private val onCouponChecked: (CouponState<ReturnCoupon>, Int) -> Unit
) : BaseCouponAdapter<ReturnCouponViewBinding, ReturnCoupon>(diffCallback) {

    override fun bindItem(holder: CouponViewHolder<ReturnCouponViewBinding>) {
        with(holder.binding) {
            // The position is read once and used both to fetch the item and in the callback passed
            // below.
            val adapterPosition = holder.bindingAdapterPosition
            getItem(adapterPosition).let { item ->
                if (item != null) {
                    amountTextView.text =
                        amountTextView.context.getString(R.string.return_coupon_with_amount, PriceFormatter.format(item.data?.amount))
                    amountDescriptionTextView.text = amountTextView.context.getString(R.string.only_valid_for_purchase, item.data?.supplierName)
                    // With limit 50.0, an amount of 60.0 disables the row, but 50.0 or a null
                    // amount keeps it enabled, because the comparison is strict and null yields
                    // false.
                    amountLimit?.let { minAmount ->
                        if (item.data?.amount?.let { it > minAmount } == true) {
                            couponView.isEnabled = false
                            couponCheckBox.isEnabled = false
                            couponCheckBox.isSelected = false
                            // The item's flag is cleared before bindCouponSelection runs, so that
                            // call sees the coupon as unselected.
                            item.isSelected = false
                        } else {
                            couponView.isEnabled = true
                            couponCheckBox.isEnabled = true
                        }
                    }
                    bindCouponSelection(item, couponView, couponCheckBox) { onCouponChecked.invoke(item, adapterPosition) }
                }
            }
        }
    }

    override fun createItemView(parent: ViewGroup): ReturnCouponViewBinding {
        return ReturnCouponViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
