/*
 * Shows the user's payments in a vertical list and acts as the PaymentView for a PaymentPresenter.
 * onViewCreated builds the presenter around an AwanApiService and starts a load; onResume,
 * swipe-to-refresh and reloadPayments ask for the same load again. showLoading, showContent and
 * showPaymentList switch between a shimmer placeholder, the result layout and an empty layout.
 * navigateToPayment opens the next screen through a NavigatorRouter intent, and onCancelRequest
 * hands a cancellation to the presenter.
 */
package com.teltatix.app.home.loan.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatix.app.R
import com.teltatix.app.network.model.response.PaymentBridaBexResponse
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import payments.PaymentAdapter
import payments.PaymentPresenter
import payments.PaymentRefreshListener
import payments.PaymentView
import navigation.NavigatorRouter
import com.teltatix.app.network.AwanApiService
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment<PaymentPresenter>(),
    PaymentView,
    PaymentAdapter.PaymentItemListener {

    /**
     * Lives only while the view exists; it is created in onViewCreated and cleared in
     * onDestroyView, so results that arrive without a view skip the list update.
     */
    private var paymentAdapter: PaymentAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_awan_tempo, container, false)
    }

    /**
     * Has no isAdded guard, so it must run only while the view exists, because requireView throws
     * otherwise.
     */
    override fun showLoading() {
        with(requireView()) {
            findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
            findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
            findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        // Guards against results arriving after the fragment has been removed, where requireView
        // would throw.
        if (isAdded) {
            with(requireView()) {
                findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
                findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paymentAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the fragment resumes; on first display this runs right after the load
        // started in onViewCreated.
        presenter?.loadPayments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val apiService = AwanApiService(repository.service)

        // A new presenter is made on every view creation, bound to this fragment as its view.
        presenter = PaymentPresenter(apiService, this@PaymentFragment)

        presenter?.loadPayments()

        with(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan)) {
            setColorSchemeResources(R.color.at_blue_500)
            // The refresh listener receives this fragment, the same object that exposes
            // reloadPayments.
            setOnRefreshListener(
                PaymentRefreshListener(
                    this@PaymentFragment
                )
            )
        }

        requireView().findViewById<RecyclerView>(R.id.payment_rv).run {

            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // The adapter gets childFragmentManager, so anything it shows is scoped to this
            // fragment, and reports item actions back here.
            paymentAdapter = PaymentAdapter(
                requireContext(),
                childFragmentManager,
                this@PaymentFragment
            )

            adapter = paymentAdapter
        }
    }

    override fun reloadPayments() {
        presenter?.loadPayments()
    }

    override fun navigateToPayment(data: PaymentBridaBexResponse.PaymentData) {
        val paymentMethodId = data.paymentMethodId
        val channel = data.channel
        val loan = data.paymentBreakdown
        // The loan id comes from the first breakdown entry. It is null if the breakdown is null
        // or empty.
        val loanId = loan?.firstOrNull()?.loanId
        val amount = data.amount
        val status = data.status
        // No time zone is set, so expiredAt is rendered in the device's default zone, with
        // milliseconds and a numeric offset.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val expiredAts = date.format(data.expiredAt)

        // The router receives null first, then method id, channel, loan id, amount, formatted
        // expiry and status, in that order.
        startActivity(
            NavigatorRouter.createIntent(
                requireContext(),
                null,
                paymentMethodId,
                channel,
                loanId,
                amount,
                expiredAts,
                status
            )
        )
    }

    override fun onCancelRequest(requestId: String, reason: String) {
        presenter?.cancelRequest(requestId, reason)
    }

    override fun showPaymentList(data: PaymentBridaBexResponse) {
        paymentAdapter?.run {
            val paymentData = data.data
            // Replaces the whole list rather than merging, so stale entries from an earlier load
            // disappear.
            items.clear()
            items.addAll(paymentData)
            notifyDataSetChanged()
        }

        if (isAdded) {
            with(requireView()) {
                // With zero payments the empty layout shows and both result layouts are hidden;
                // with one or more it is the reverse.
                if (data.data.isNotEmpty()) {
                    findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.loanAmountLayout).visibility = View.VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.loanAmountLayout).visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
