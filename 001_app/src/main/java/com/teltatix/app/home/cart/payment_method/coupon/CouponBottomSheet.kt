/*
 * Shows a bottom sheet where the user picks coupons from two lists, regular coupons and return
 * coupons. Both lists, their starting selection and an estimated order amount come from the
 * fragment arguments. Each selection change counts the selected items in both adapters and enables
 * submit only when those counts differ from the opening counts and no discount error is showing.
 * The counts are then posted to the CouponViewModel, whose rangeState drives a summary line. Each
 * orderEstimate rebuilds the return coupon list against the new total and reports both selections
 * to the CouponSelectionListener resolved in onAttach.
 */
package com.teltatix.app.home.cart.payment_method.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatix.app.R
import com.teltatix.app.network.model.CouponState
import com.teltatix.app.network.model.ReturnCoupon
import com.teltatix.app.network.model.response.CouponUsedResponse
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DialogCouponBottomSheetBinding
import app.coupon.CouponListAdapter
import app.coupon.CouponSelectionListener
import app.coupon.CouponUsedAdapter
import app.coupon.CouponViewModel
import app.click.ActionClickListener
import ui.diffcallbacks.CouponStateDiffCallback
import ui.diffcallbacks.ReturnCouponStateDiffCallback
import analytics.AnalyticsTracker
import com.teltatix.app.base.BaseViewModel
import javax.inject.Inject

@AndroidEntryPoint
class CouponBottomSheet : Hilt_CouponBottomSheet() {

    companion object {
        /**
         * Serves as the fallback count when an argument list is absent, and as the "none selected"
         * value that the rangeState observer checks against.
         */
        const val DEFAULT_COUNT = 0
    }

    /**
     * Field injection happens during attach, so the factory is ready by the time onCreate builds
     * the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: AnalyticsTracker

    private lateinit var viewModel: CouponViewModel
    /**
     * Valid only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * arriving after the view is gone do nothing.
     */
    private var binding: DialogCouponBottomSheetBinding? = null

    var selectionListener: CouponSelectionListener? = null
    var couponAdapter: CouponUsedAdapter? = null
    var returnCouponAdapter: CouponListAdapter? = null
    /**
     * Baseline counts read from the arguments when the view is created. Submit stays disabled
     * while the live counts equal these, so opening with 2 coupons and 1 return coupon and
     * toggling back to 2 and 1 leaves it off. They are not updated when orderEstimate rebuilds the
     * return list.
     */
    private var selectedCouponCount = DEFAULT_COUNT
    private var selectedReturnCouponCount = DEFAULT_COUNT

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With no parent fragment, the host context is used as the listener. With a parent
        // fragment, only that fragment is tried, so a parent that does not implement the interface
        // leaves selectionListener null even if the activity does.
        if (parentFragment == null) {
            if (context is CouponSelectionListener) {
                selectionListener = context
            }
        } else if (parentFragment is CouponSelectionListener) {
            selectionListener = parentFragment as CouponSelectionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this sheet, so the view model outlives individual views but not the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[CouponViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCouponBottomSheetBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapters are dropped together with the binding; onViewCreated builds new ones for the
        // next view.
        binding = null
        couponAdapter = null
        returnCouponAdapter = null
    }

    override fun onDetach() {
        super.onDetach()
        selectionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.bottomSheetHeader?.closeImageView?.setOnClickListener {
            dismiss()
        }

        binding?.apply {
            parentLayout.isEnabled = false

            val estimatedAmount =
                arguments?.getDouble("estimated_amount") ?: 0.0
            arguments?.getInt("orderId")
            // Only the sizes are kept here; the lists themselves are read again below to mark
            // which items start selected.
            selectedCouponCount =
                arguments?.getParcelableArrayList<CouponUsedResponse.Data.DataItem>("selected_coupons")?.size
                    ?: DEFAULT_COUNT
            selectedReturnCouponCount =
                arguments?.getParcelableArrayList<ReturnCoupon>("selected_return_coupons")?.size
                    ?: DEFAULT_COUNT

            // Set up adapter for available coupons
            couponAdapter = CouponUsedAdapter(
                diffCallback = CouponStateDiffCallback(),
                clickListener = { _ ->
                    val couponCount = couponAdapter?.currentList?.count { it.isSelected }
                        ?: DEFAULT_COUNT
                    val returnCount = returnCouponAdapter?.currentList?.count { it.isSelected }
                        ?: DEFAULT_COUNT
                    val discountExceeds = binding?.errorTextView?.visibility == View.VISIBLE &&
                        binding?.errorTextView?.text?.toString() ==
                        getString(R.string.error_coupon_discount_exceeds)
                    binding?.submitButton?.isEnabled = !discountExceeds &&
                        !(couponCount == selectedCouponCount && returnCount == selectedReturnCouponCount)
                    viewModel.postRange(
                        selectedCount = couponCount,
                        selectedReturnCount = returnCount
                    )
                },
                detailListener = { }
            )
            // The click listener above ignores the clicked item and recounts selection from both
            // adapters' current lists. It treats the discount error as active only when
            // errorTextView is visible with exactly the exceeds message, which the return coupon
            // callback in bindCoupons sets.
            couponRecyclerView.layoutManager = LinearLayoutManager(context)
            couponRecyclerView.adapter = couponAdapter
            // Each coupon is marked selected when its id matches any id in selected_coupons. An
            // empty list hides the group, and a missing list leaves both the group and the adapter
            // untouched.
            arguments?.getParcelableArrayList<CouponUsedResponse.Data.DataItem>("coupons")
                ?.let { coupons ->
                    val selectedCoupons =
                        arguments?.getParcelableArrayList<CouponUsedResponse.Data.DataItem>("selected_coupons")
                            ?: emptyList()
                    if (coupons.isNotEmpty()) {
                        couponGroup.visibility = View.VISIBLE
                        couponAdapter?.submitList(coupons.map { coupon ->
                            CouponState(coupon).apply {
                                isSelected = selectedCoupons.any { it.id == coupon.id }
                            }
                        })
                    } else {
                        couponGroup.visibility = View.GONE
                    }
                }

            // Must run before the postRange call below because it creates returnCouponAdapter,
            // which is still null at this point; posting first would report 0 return coupons.
            bindCoupons(estimatedAmount)
            // The map does not change the size, so each value is simply the number of selected
            // items in that list.
            viewModel.postRange(
                selectedCount = couponAdapter?.currentList?.filter { it.isSelected }
                    ?.map { it.data ?: CouponUsedResponse.Data.DataItem() }?.size
                    ?: DEFAULT_COUNT,
                selectedReturnCount = returnCouponAdapter?.currentList?.filter { it.isSelected }
                    ?.map { it.data ?: ReturnCoupon() }?.size ?: DEFAULT_COUNT
            )

            // Reports the selected coupons to the payment screen, then closes the sheet.
            submitButton.setOnClickListener(ActionClickListener(1, this@CouponBottomSheet))
            bottomSheetHeader.titleTextView.text =
                getString(R.string.coupon_bottom_sheet_title)
        }


        viewModel.orderEstimate.observe(viewLifecycleOwner) { response ->
            val coupons =
                returnCouponAdapter?.currentList?.filter { it.isSelected }?.map { it.data ?: ReturnCoupon() }
                    ?: arrayListOf()
            // Written back before bindCoupons because bindCoupons rebuilds the return list from
            // the arguments and restores selection from this key. Without it, the new list would
            // revert to the selection the sheet opened with.
            arguments?.putParcelableArrayList("selected_return_coupons", ArrayList(coupons))
            // A missing total becomes 0.0, so every return coupon with a positive amount, say 5.0,
            // counts as exceeding the order and is created unselectable.
            bindCoupons(response.totalEstimate?.totalAmount ?: 0.0)
            val selectedCoupons = couponAdapter?.currentList?.filter { it.isSelected }
                ?.map { it.data ?: CouponUsedResponse.Data.DataItem() } ?: emptyList()
            viewModel.postRange(
                selectedCount = selectedCoupons.size,
                selectedReturnCount = coupons.size
            )
            // Reports both current selections after every estimate; if no listener was found in
            // onAttach, this is skipped.
            selectionListener?.onCouponsChanged(
                selectedCoupons = selectedCoupons,
                selectedReturnCoupons = coupons
            )
        }

        // first: selected coupons, second: selected return coupons
        viewModel.rangeState.observe(viewLifecycleOwner) { data ->
            when {
                // Order matters: the both-nonzero case must come first, otherwise (2, 1) would
                // fall into the coupons-only branch. (2, 0) shows the coupon text, (0, 3) the
                // return text, and (0, 0) hides the group.
                data.first != DEFAULT_COUNT && data.second != DEFAULT_COUNT -> {
                    binding?.selectionGroup?.visibility = View.VISIBLE
                    binding?.selectionTextView?.text =
                        getString(R.string.selected_coupons, data.first, data.second)
                }
                data.first != DEFAULT_COUNT -> {
                    binding?.selectionGroup?.visibility = View.VISIBLE
                    binding?.selectionTextView?.text =
                        getString(R.string.selected_awan_poin_coupons, data.first)
                }
                data.second != DEFAULT_COUNT -> {
                    binding?.selectionGroup?.visibility = View.VISIBLE
                    binding?.selectionTextView?.text =
                        getString(R.string.selected_return_coupons, data.second)
                }
                else -> {
                    binding?.selectionGroup?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Calling this before onCreate throws, since viewModel is lateinit.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Both loading hooks only toggle the header progress bar and do nothing once the view is
     * destroyed.
     */
    override fun onLoadingStarted() {
        binding?.bottomSheetHeader?.horizontalProgressBar?.visibility = View.VISIBLE
    }

    override fun onLoadingFinished() {
        binding?.bottomSheetHeader?.horizontalProgressBar?.visibility = View.GONE
    }

    /**
     * Replaces returnCouponAdapter with a new one on every call and reattaches it. Any selection
     * held only in the old adapter is lost unless it was first stored in the arguments, as the
     * orderEstimate observer does. orderAmount is captured both by the click callback and by the
     * per-item selectability check.
     */
    private fun bindCoupons(orderAmount: Double) {
        returnCouponAdapter =
            CouponListAdapter(ReturnCouponStateDiffCallback(), orderAmount) { couponState, couponPosition ->
                val totalDiscount =
                    returnCouponAdapter?.currentList?.filter { it.isSelected }?.map { it.data }
                        ?.sumOf { it?.amount ?: 0.0 }
                // Sums the amounts of all selected return coupons, treating null amounts as 0.
                // With orderAmount 100, selecting 60 and 50 gives 110, which shows the error and
                // disables submit. Regular coupons never enter this sum.
                if (totalDiscount != null && totalDiscount > orderAmount) {
                    binding?.errorTextView?.text =
                        getString(R.string.error_coupon_discount_exceeds)
                    binding?.errorTextView?.visibility = View.VISIBLE
                    binding?.submitButton?.isEnabled = false
                } else {
                    binding?.errorTextView?.visibility = View.GONE
                    val availableCouponCount =
                        couponAdapter?.currentList?.filter { it.isSelected }?.size ?: 0
                    val availableReturnCouponCount =
                        returnCouponAdapter?.currentList?.filter { it.isSelected }?.size ?: 0
                    binding?.submitButton?.isEnabled =
                        !(availableCouponCount == selectedCouponCount && availableReturnCouponCount == selectedReturnCouponCount)

                }

                // Posted in both branches, so the summary line updates even while the error blocks
                // submit.
                val availableCouponCount =
                    couponAdapter?.currentList?.filter { it.isSelected }?.size ?: DEFAULT_COUNT
                val availableReturnCouponCount =
                    returnCouponAdapter?.currentList?.filter { it.isSelected }?.size ?: DEFAULT_COUNT
                viewModel.postRange(availableCouponCount, availableReturnCouponCount)
            }
        binding?.returnCreditRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.returnCreditRecyclerView?.adapter = returnCouponAdapter
        arguments?.getParcelableArrayList<ReturnCoupon>("return_coupons")
            ?.let { coupons ->
                val selectedCoupons =
                    arguments?.getParcelableArrayList<ReturnCoupon>("selected_return_coupons")
                        ?: emptyList()
                if (coupons.isNotEmpty()) {
                    binding?.returnCreditGroup?.visibility = View.VISIBLE
                    returnCouponAdapter?.submitList(coupons.map { coupon ->
                        // A coupon worth more than the order amount is not selectable
                        val amount = coupon.amount
                        // The check is strictly greater, so with orderAmount 50 a coupon of 80 is
                        // unselectable while one of exactly 50 stays selectable.
                        val exceedsOrderAmount = amount != null && amount > orderAmount
                        CouponState(coupon, !exceedsOrderAmount).apply {
                            isSelected = selectedCoupons.any { it.id == coupon.id }
                        }
                    })
                } else {
                    binding?.returnCreditGroup?.visibility = View.GONE
                }
            }
    }

    /**
     * Shows the message without touching submitButton. Because the text differs from the exceeds
     * message, the coupon list's click check does not treat it as a discount error.
     */
    override fun showError(message: String) {
        binding?.errorTextView?.text = message
        binding?.errorTextView?.visibility = View.VISIBLE
    }
}
