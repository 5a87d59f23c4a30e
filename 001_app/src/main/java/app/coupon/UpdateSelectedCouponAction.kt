/*
 * Handles a click on the coupon row at a given position in the sheet's coupon list. It first
 * reports the selections both sheet adapters hold, then rebuilds the coupon list so only the
 * clicked entry is selected. When that entry has data, it tracks an analytics event and, if the
 * sheet arguments carry a non-zero orderId, starts an order estimate for the coupon's promoId. It
 * ends by hiding the error text, enabling the submit button and submitting the rebuilt list.
 */
package app.coupon

import android.view.View
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet
import com.teltatix.app.network.model.CouponState
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.ReturnCoupon
import com.teltatix.app.network.model.response.CouponUsedResponse
import kotlinx.coroutines.launch

class UpdateSelectedCouponAction(
    private val sheet: CouponBottomSheet
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // 1) Compute the list of selected coupons and report to listener
        val selectedCoupons = sheet.couponAdapter
            ?.currentList
            ?.filter { it.isSelected }
            ?.map { (it.data as CouponUsedResponse.Data.DataItem?) ?: CouponUsedResponse.Data.DataItem() }
            .orEmpty()

        // Selected entries whose data is null are mapped to default-constructed objects, so both
        // counts include every selected entry, with or without data.
        val selectedReturnCoupons = sheet.returnCouponAdapter
            ?.currentList
            ?.filter { it.isSelected }
            ?.map { (it.data as ReturnCoupon?) ?: ReturnCoupon() }
            .orEmpty()

        // These lists are read before step 2 rebuilds the coupon list, so they reflect the flags
        // the adapters hold at click time.
        sheet.viewModel.postRange(selectedCoupons.count(), selectedReturnCoupons.count())

        sheet.selectionListener?.onCouponsChanged(selectedCoupons, selectedReturnCoupons)

        // 2) Single-select: turn all off, then turn the clicked one on
        val stateList = sheet.couponAdapter?.currentList?.toMutableList()

        stateList?.let { list ->
            list.indices.forEach { idx ->
                val old = list[idx]
                // Each entry becomes a new CouponState carrying only old.data, so the submitted
                // list shares no objects with currentList, whose entries BaseCouponAdapter's row
                // listeners change in place.
                list[idx] = CouponState(old.data).apply { isSelected = false }
            }
        }

        // Only the coupon list is changed here; returnCouponAdapter's selection is left as it is.
        stateList?.get(position)?.isSelected = true

        if (stateList != null) {
            // 3) If the clicked one is real data, run tracking + estimate
            val chosenCoupon = (stateList[position].data as CouponUsedResponse.Data.DataItem?)
            // An entry with null data skips both tracking and the estimate, but steps 4 and 5
            // still run.
            chosenCoupon?.let { dataItem ->
                val couponCode = sheet.arguments?.getString("payment_method")

                // — Analytics tracking —
                sheet.eventTracker.also { tracker ->
                    val awanCusId = sheet.preferences.userId
                    val eventName = "Clicks 'Pakai Kupon'"
                    val paymentMethod = "cash"
                    val journeys = arrayListOf<String>().apply {
                        clear()
                        when (eventName) {
                            "Clicked Finish Order" -> {
                                add("onliONLINE_ORDER_JOURNEYne_order")
                                add("set_schedule")
                            }
                            "Clicked Deals With Coupons" -> {
                                add("onliONLINE_ORDER_JOURNEYne_order")
                                add("set_schedule")
                                add("awanpoin")
                            }
                        }
                    }
                    val sessionId = tracker.session.sessionId
                    tracker.track(
                        EventTrackerModel(
                            eventName = eventName,
                            journeys = journeys,
                            pageName = "'Add Items' Page",
                            properties = EventTrackerModel.Properties(sessionId, null, awanCusId),
                            paymentMethod = paymentMethod
                        )
                    )
                }

                // — Fetch order estimate if there’s a valid orderId —
                sheet.arguments?.getInt("orderId", 0)?.takeIf { it != 0 }?.let { orderId ->
                    val viewModel = sheet.viewModel
                    // A missing payment_method argument becomes an empty string, and because
                    // getInt defaults to 0, a missing orderId skips this block.
                    val paymentMethodArg = couponCode.orEmpty()
                    val promoId = dataItem.promoId
                    // The fetch runs on the view model's own coroutine scope, so invoke returns
                    // without waiting for the estimate.
                    viewModel.launch {
                        viewModel.fetchOrderEstimateCoroutine(paymentMethodArg, orderId, promoId)
                    }
                }
            }
        }

        // 4) Clear any error message
        sheet.binding?.errorTextView?.visibility = View.GONE
        sheet.binding?.submitButton?.isEnabled = true

        // 5) Finally, update the RecyclerView
        sheet.couponAdapter?.submitList(stateList)
    }
}
