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
) : BaseCouponAdapter<CouponViewBinding, CouponStateDiffCallback>(diffCallback) {

    override fun bindItem(holder: CouponViewHolder<CouponViewBinding>) {
        with(holder.binding) {
            // data is cast to CouponUsedResponse.Data.DataItem?. Data of any other non-null type
            // throws ClassCastException.
            getItem(holder.bindingAdapterPosition)?.let { item ->
                val data = item.data as CouponUsedResponse.Data.DataItem?
                amountTextView.text = data?.couponTitle
                amountDescriptionTextView.text =
                    amountTextView.context.getString(
                        R.string.valid_until,
                        IndonesianDateNames.DateFormatter.formatMonthYear(data?.expiryDate)
                    )

                // Passes the item's data to detailListener even when it is null.
                detailLinkTextView.setOnClickListener {
                    detailListener((item.data as CouponUsedResponse.Data.DataItem?))
                }

                bindCouponSelection(
                    item = item,
                    couponView = couponView,
                    radioButton = couponRadioButton,
                ) {
                    // The position is read when the selection fires, not when the item was bound.
                    clickListener(holder.bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself.
     */
    override fun createItemView(parent: ViewGroup): CouponViewBinding =
        CouponViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
