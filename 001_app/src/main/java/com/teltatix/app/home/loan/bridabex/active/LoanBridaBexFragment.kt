/*
 * Shows the user's loans and the total amount due, and hands repayment instructions to the host
 * activity. onViewCreated creates the presenter and adapter. onResume and pull-to-refresh ask the
 * presenter for data, and the presenter answers through showLoading, hideLoading and showLoanData.
 * showLoanData switches between an empty state and the list state, rebinds the how-to-pay button
 * and may schedule a walkthrough. The walkthrough is gated by shouldShowShowcase, which is set in
 * onCreate and cleared when the walkthrough is scheduled or the view is destroyed.
 */
package com.teltatix.app.home.loan.bridabex.active

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatix.app.R
import com.teltatix.app.common.DisposableHelper
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.MultipleLoansRepaymentResponse
import com.teltatix.app.showcase.GuideView
import com.teltatix.app.showcase.TourGuideOnClickListener
import com.teltatix.app.showcase.config.DismissType
import com.teltatix.app.showcase.config.Gravity
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import formatter.formatCurrency
import bridabex.LoanBridaBexAdapter
import bridabex.LoanBridaBexPresenter
import bridabex.LoanBridaBexView
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class LoanBridaBexFragment :
    BaseFragment<LoanBridaBexPresenter>(),
    LoanBridaBexAdapter.Listener,
    LoanBridaBexView {

    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    /**
     * Nullable because it lives only as long as the view: created in onViewCreated and dropped in
     * onDestroyView, so callers use a safe call.
     */
    private var loanAdapter: LoanBridaBexAdapter? = null

    /**
     * Holds the last metadata total, falling back to 0.0 when the metadata or its total is null.
     */
    private var totalAmount: Double = 0.0

    private var shouldShowShowcase: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loan_awan_tempo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is rebuilt each time the view is created, with this fragment as its view.
        // It exists before onResume, which is the first place that calls getLoanData.
        presenter = LoanBridaBexPresenter(apiService, this)

        // The amount panel starts hidden and is shown only when a load returns at least one loan.
        requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility = View.GONE

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan)
            .setColorSchemeResources(R.color.at_blue_500)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan)
            .setOnRefreshListener {
                presenter?.getLoanData()
            }

        requireView().findViewById<RecyclerView>(R.id.listLoanBridaBex)
            .layoutManager =
            LinearLayoutManager(requireContext())
        loanAdapter = LoanBridaBexAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.listLoanBridaBex).adapter = loanAdapter
    }

    override fun resolveText(text: String): String {
        return text
    }

    // Overriding the view interface used by the presenter
    override fun hideLoading() {
        // requireView() throws when there is no view, so UI updates are skipped once the fragment
        // is no longer added.
        if (isAdded) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        if (isAdded) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
        }
    }

    override fun showLoanData(
        metaData: MultipleLoansRepaymentResponse.MetaData?,
        data: List<MultipleLoansRepaymentResponse.DataLoans>?,
    ) {
        if (isAdded) {
            // formatCurrency is called on a nullable Double, so a missing metaData or total still
            // reaches the formatter.
            requireView().findViewById<AppCompatTextView>(R.id.tv_loan_amount_to_pay).text =
                metaData?.totalAmount.formatCurrency()

            // The listener is replaced on every load, so the bundle always carries the most recent
            // metaData under the key "MetaData".
            requireView().findViewById<AppCompatButton>(R.id.button_how_to_pay).setOnClickListener {
                val bundle = Bundle().apply {
                    putParcelable("MetaData", metaData)
                }
                (requireActivity() as HomeActivity).showRepaymentBottomSheet(bundle)
            }

            // A null or empty list hides the amount panel and the list, shows the empty layout
            // with its message, and hides the activity's bottom navigation. The else branch
            // reverses each of these.
            if (data.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.textWordingDataEmpty).text =
                    getString(R.string.you_no_have_loans)
                requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility =
                    View.VISIBLE
                (requireActivity() as HomeActivity).bottomNavigationView?.visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.successLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility =
                    View.GONE
                // data is smart-cast to a non-null list here because isNullOrEmpty returned false.
                loanAdapter?.setLoanList(data)
                (requireActivity() as HomeActivity).bottomNavigationView?.visibility = View.VISIBLE

                // The flag is set in onCreate and cleared once the walkthrough is scheduled, so
                // later loads, including each onResume and pull-to-refresh, do not schedule it
                // again.
                if (shouldShowShowcase && isAdded) {
                    shouldShowShowcase = false
                    // The walkthrough is registered with the presenter's compositeDisposable and
                    // delayed by 100 ms. The lambda receives the activity instance used to build
                    // the guide.
                    presenter?.run {
                        // Shows the loan amount walkthrough after a short delay
                        DisposableHelper.wrapAroundDisposable(
                            compositeDisposable,
                            activity,
                            100L,
                            TimeUnit.MILLISECONDS,
                        ) { currentActivityInstance ->
                            val guideView = GuideView.Builder(currentActivityInstance)
                            guideView.title = (getString(R.string.text_title_wt_loan_amount))
                            guideView.contentText =
                                (getString(R.string.text_wording_wt_loan_amount))
                            // Points at ll_loan_amount_info, which the enclosing branch has just
                            // made visible.
                            guideView.targetView =
                                (requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info))
                            guideView.gravity = (Gravity.center)
                            guideView.contentTextSize = (12)
                            guideView.titleTextSize = (14)
                            guideView.buttonText = (getString(R.string.text_button_wt_loan_amount))
                            guideView.closeText = (getString(R.string.close))
                            guideView.textStyle = (3)
                            guideView.guideListener =
                                ((object : TourGuideOnClickListener {
                                    override fun onClick(view: View?) {
                                        // Uses an empty source. trackEvent maps this label to the
                                        // walkthrough_repayment_journey journey.
                                        trackEvent("Clicked Walkthrough Pay Bills", "")
                                    }
                                }))
                            // The guide is dismissed only through its button, and a separate close
                            // button is also shown.
                            guideView.dismissType = (DismissType.button)
                            guideView.showCloseButton = (true)
                            guideView.dismissListener = (null)
                            guideView.build().show()
                        }
                    }
                }
            }
            // Assigned for both the empty and the non-empty branch.
            totalAmount = metaData?.totalAmount ?: 0.0
        }
    }

    fun trackEvent(eventLabel: String, source: String) {
        if (isAdded) {
            val journeyList: ArrayList<String> = ArrayList()
            journeyList.clear()

            // Maps the label to a one-element previous-journey list. For example, "Clicked
            // Walkthrough Close" gives ["walkthrough_repayment_journey"], while any label outside
            // the two walkthrough labels gives ["repayment_journey"].
            when (eventLabel) {
                "Clicked Walkthrough Pay Bills" -> journeyList.add("walkthrough_repayment_journey")
                "Clicked Walkthrough Close" -> journeyList.add("walkthrough_repayment_journey")
                else -> journeyList.add("repayment_journey")
            }

            // The source argument becomes currentJourney. The properties carry the company id and
            // the user phone from preferences, with null in the middle slot.
            val model =
                EventTrackerModel(
                    eventLabel = eventLabel,
                    previousJourney = journeyList,
                    currentJourney = source,
                    eventProps = EventTrackerModel.Properties(
                        preferences.getCompanyId(),
                        null,
                        preferences.getUserPhone(),
                    ),
                )

            eventTracker.track(model)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the list refreshes whenever the user returns. Because the
        // flag is already cleared after the first schedule, these reloads do not replay the
        // walkthrough.
        presenter?.getLoanData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only here, so a walkthrough is possible at most once per fragment creation.
        shouldShowShowcase = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's disposables, including the delayed walkthrough task, whose lambda
        // calls requireView() on a view that is about to go away.
        presenter?.clearAllDisposable()
        // A view recreated without a new onCreate, such as one returning from the back stack,
        // keeps the flag false and shows no walkthrough.
        shouldShowShowcase = false

        // Releases the adapter together with the view. onViewCreated builds a new one.
        loanAdapter = null
    }

    override fun onDestroy() {
        mixpanel {
            c()
        }
        super.onDestroy()
    }
}
