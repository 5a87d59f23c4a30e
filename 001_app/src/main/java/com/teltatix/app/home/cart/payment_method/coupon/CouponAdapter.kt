/*
 * Shows coupon rows from a diff-checked list, each with its title and formatted expiry date.
 * Tapping the row layout reports the coupon's data. Selection goes through the base class's
 * bindCheck, which reports the row's position instead.
 */
package com.teltatix.app.home.cart.payment_method.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.teltatix.app.R
import com.teltatix.app.network.model.response.CouponUsedResponse
import databinding.ItemCouponBinding
import date.DateFormatter
import diff.CouponDiffCallback

class CouponAdapter(
    diffCallback: CouponDiffCallback,
    val onItemSelected: (position: Int) -> Unit,
    val onCouponSelected: (CouponUsedResponse.Data.DataItem) -> Unit
) : CouponBaseAdapter<CouponUsedResponse.Data.DataItem, ItemCouponBinding>(diffCallback) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bind(holder: BindingViewHolder<ItemCouponBinding>) {
        val binding = holder.binding
        // If getItem yields null for this position, the row keeps whatever views it showed before.
        val item = getItem(holder.bindingAdapterPosition) ?: return

        binding.apply {
            title.text = item.data?.couponTitle
            validUntil.text = title.context.getString(
                R.string.valid_until,
                DateFormatter.DateFormatterHelper.format(item.data?.expiryDate)
            )
            // Does nothing when the item has no data, so such a row cannot report a coupon.
            couponLayout.setOnClickListener { item.data?.let { onCouponSelected(it) } }
            // The position is read when the click happens, not at bind time, so it matches the
            // row's place after the list shifts.
            bindCheck(item, couponView, couponRadioButton) { onItemSelected(holder.bindingAdapterPosition) }
        }
    }
}
