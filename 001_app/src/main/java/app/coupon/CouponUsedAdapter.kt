/*
 * Shows used-coupon rows on top of BaseCouponAdapter, which creates each holder and calls
 * bindItem. Each row shows the coupon title and an expiry line formatted as month and year.
 * Tapping the detail link sends the row's data to detailListener, and selection is handed to
 * bindCouponSelection, whose callback reports the row's adapter position to clickListener.
 */
package app.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CouponViewBinding
import app.lambdas.IndonesianDateNames
import com.teltatix.app.R
import com.teltatix.app.network.model.response.CouponUsedResponse
import ui.diffcallbacks.CouponStateDiffCallback

/**
 * This class is responsible for displaying the coupons list.
 */
class CouponUsedAdapter(
    diffCallback: CouponStateDiffCallback,
    val clickListener: (Int) -> Unit,
    val detailListener: (CouponUsedResponse.Data.DataItem?) -> Unit
) : BaseCouponAdapter<CouponViewBinding, CouponUsedResponse.Data.DataItem>(diffCallback) {

    override fun bindItem(holder: CouponViewHolder<CouponViewBinding>) {
        with(holder.binding) {
            // bindItem is not given the bound position, so the item is read at
            // bindingAdapterPosition; a row with no item there is left unbound.
            getItem(holder.bindingAdapterPosition)?.let { item ->
                val data: CouponUsedResponse.Data.DataItem? = item.data
                amountTextView.text = data?.couponTitle
                amountDescriptionTextView.text =
                    amountTextView.context.getString(
                        R.string.valid_until,
                        IndonesianDateNames.DateFormatter.formatMonthYear(data?.expiryDate)
                    )

                // Passes the item's data to detailListener even when it is null.
                detailLinkTextView.setOnClickListener {
                    detailListener(item.data)
                }

                bindCouponSelection(
                    item = item,
                    couponView = couponView,
                    radioButton = couponRadioButton,
                ) {
                    // The position is read when the callback fires, not at bind time, so it
                    // follows any move of the row since binding.
                    clickListener(holder.bindingAdapterPosition)
                }
            }
        }
    }

    override fun createItemView(parent: ViewGroup): CouponViewBinding =
        CouponViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
