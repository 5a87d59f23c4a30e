/*
 * Shows return coupons with amount and supplier text, and disables any coupon whose amount exceeds
 * an optional limit. Selection changes go through the base bindCheck, which calls back with the
 * coupon state and the position taken at bind time.
 */
package com.teltatix.app.home.cart.payment_method.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.teltatix.app.R
import com.teltatix.app.network.model.CouponState
import com.teltatix.app.network.model.ReturnCoupon
import currency.CurrencyFormatter
import databinding.ItemReturnCouponBinding
import diff.ReturnCouponDiffCallback

class ReturnCouponAdapter(
    diffCallback: ReturnCouponDiffCallback,
    private val amountLimit: Double?,
    private val onCouponChecked: (CouponState<ReturnCoupon>, position: Int) -> Unit
) : CouponBaseAdapter<ReturnCoupon, ItemReturnCouponBinding>(diffCallback) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding =
            ItemReturnCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bind(holder: BindingViewHolder<ItemReturnCouponBinding>) {
        val binding = holder.binding
        // Captured once, so the callback below receives the position from bind time.
        val index = holder.bindingAdapterPosition
        val item = getItem(index) ?: return

        binding.apply {
            amount.text = this.amount.context.getString(
                R.string.return_coupon_with_amount,
                CurrencyFormatter.format(item.data?.amount)
            )
            supplier.text = this.amount.context.getString(
                R.string.only_valid_for_purchase,
                item.data?.supplierName
            )
            // Example with limit 100.0: an amount of 120.0 compares as 1 and the row is disabled.
            // An amount of exactly 100.0 compares as 0 and stays enabled.
            amountLimit?.let { limit ->
                if (item.data?.amount != null && item.data?.amount?.compareTo(limit) == 1) {
                    couponView.isEnabled = false
                    couponCheckBox.isEnabled = false
                    couponCheckBox.isSelected = false
                    // Clears the stored flag as well, so a selection made before the limit applied
                    // does not survive on this item.
                    item.isSelected = false
                } else {
                    // Only the enabled state is restored here; the checkbox's selected state is
                    // left as it was.
                    couponView.isEnabled = true
                    couponCheckBox.isEnabled = true
                }
            }
            // Reports the coupon state together with the index captured above.
            bindCheck(item, couponView, couponCheckBox) {
                onCouponChecked(item, index)
            }
        }
    }
}
