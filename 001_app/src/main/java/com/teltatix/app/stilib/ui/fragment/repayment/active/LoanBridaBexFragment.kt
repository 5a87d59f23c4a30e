/*
 * Shows the loans still awaiting repayment and refreshes them on every resume. The presenter is
 * built in onViewCreated with this fragment as its LoanRepaymentView, so the presenter's results
 * come back through showProgress, hideProgress and showLoans. showLoans either fills the adapter
 * or shows the empty layout, and it records the total in totalAmount. The verificationPending flag
 * is set in onCreate and cleared after the first scheduling or in onDestroyView, so the delayed
 * LoanAmountTooltipHandler can run at most once per creation. The view callbacks check isAdded
 * before touching the view.
 */
package com.teltatix.app.stilib.ui.fragment.repayment.active

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.format.CurrencyFormatter
import com.teltatix.app.R
import com.teltatix.app.stilib.custom.dialog.FeedbackStatusDialog
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import app.loan.repayment.LoanAmountTooltipHandler
import app.loan.repayment.LoanRepaymentAdapter
import app.loan.repayment.LoanRepaymentPresenter
import app.loan.repayment.LoanRepaymentView
import app.loan.repayment.RepaymentDetailClickListener
import app.loan.repayment.RepaymentRefreshListener
import analytics.mixpanel
import logging.AppLog
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class LoanBridaBexFragment : Hilt_LoanBridaBexFragment<LoanRepaymentPresenter>(), LoanRepaymentView, LoanRepaymentAdapter.FacilityTypeTranslator {

    /**
     * Created in onViewCreated and set to null in onDestroyView; while it is null, showLoans skips
     * the list update but still updates the labels and layouts.
     */
    var adapter: LoanRepaymentAdapter?=null
    /**
     * Holds the last total seen by showLoans, or 0.0 when the meta data or its total is null.
     */
    var totalAmount = 0.0
    var verificationPending = false

    override fun clearViewCache() {
        // No binding to clear in this fragment
    }

    /**
     * Passes title, message, button and icon to FeedbackStatusDialog only through its arguments
     * bundle. It returns early when detached, because getString and childFragmentManager need an
     * attached fragment.
     */
    fun showVerifyingDialog() {
        if (!isAdded) return

        val title = getString(R.string.text_title_verifying_application)
        val message = getString(R.string.message_verifying_application)
        val button = getString(R.string.ok)

        val dialog = FeedbackStatusDialog()
        val bundle = Bundle().apply {
            putString("title", title)
            putString("message", message)
            putString("button", button)
            putInt("icon", 2131231226)
        }
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "FeedbackStatusDialog")
    }

    /**
     * Sends one event through eventTracker, using the merchant and GA ids from preferences, and
     * does nothing while detached. For example, "Clicked Walkthrough Pay Bills" gets the names
     * list ["walkthrough_repayment_journey"], and "Clicked Pay" falls to the else branch with
     * ["repayment_journey"].
     */
    fun trackEvent(event:String, source:String){
        if (isAdded){
            val eventNames = ArrayList<String>()
            eventNames.clear()

            when(event) {
                "Clicked Walkthrough Close" -> {
                    eventNames.add("walkthrough_repayment_journey")
                }
                "Clicked Walkthrough Pay Bills" -> {
                    eventNames.add("walkthrough_repayment_journey")
                }
                else -> {
                    eventNames.add("repayment_journey")
                }
            }

            val eventProperties = EventTrackerModel.Properties(
                merchantId = preferences.getLoginMerchantId(),
                gaId = preferences.getGaId()
            )

            val eventTrackerModel = EventTrackerModel(
                event,
                eventNames,
                source,
                eventProperties
            )
            eventTracker.trackEvent(eventTrackerModel)
        }
    }

    /**
     * A null or empty list shows the empty layout with the no-loans wording. A non-empty list
     * replaces the adapter contents in place and may schedule the delayed handler.
     */
    override fun showLoans(metaData: MultipleLoansRepaymentResponse.MetaData?, loans: MutableList<MultipleLoansRepaymentResponse.DataLoans>?) {
        if (isAdded){
            // The amount label and the how-to-pay listener are set before the list check, so they
            // are refreshed even when there are no loans.
            requireView().findViewById<AppCompatTextView>(R.id.tv_loan_amount_to_pay).text = CurrencyFormatter.formatAmount(metaData?.totalAmount)
            requireView().findViewById<AppCompatButton>(R.id.button_how_to_pay).setOnClickListener(RepaymentDetailClickListener(this, metaData))

            if (!loans.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.GONE
                adapter?.apply {
                    this.loans.clear()
                    this.loans.addAll(loans)
                    notifyDataSetChanged()
                }
                // On the first load after creation, run the follow-up action on the host activity after a short delay
                if (verificationPending && isAdded) {
                    // If the presenter, its disposables or the activity is null, nothing is
                    // scheduled and the flag stays true, so a later non-empty load can try again.
                    presenter?.disposables?.let { disposable ->
                        activity?.let {
                            disposable.add(
                                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(
                                        LoanAmountTooltipHandler(it, this),
                                        { error -> AppLog.error(error) }
                                    )
                            )
                            // Cleared only once the timer has been added, which keeps the handler
                            // to a single scheduling per flag set.
                            verificationPending = false
                        }
                    }
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.textWordingDataEmpty).text= getString(R.string.you_no_have_loans)
                requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            }
            // For example, a null metaData leaves totalAmount at 0.0, not the previous value.
            totalAmount = metaData?.totalAmount?: 0.0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag stays true from creation until the delayed handler is first scheduled or the
        // first onDestroyView. A view rebuilt from the back stack does not rerun onCreate, so at
        // most one load during the first view lifetime schedules the delayed handler.
        verificationPending = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loan_awan_tempo, container, false)
    }

    override fun onDestroy() {
        // Flushes mixpanel through requireContext before super.onDestroy() runs.
        requireContext().mixpanel { flush() }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.dispose()
        // Clearing the flag here means a view rebuilt from the back stack never schedules the
        // handler, because onCreate does not run again.
        verificationPending = false
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back to this screen always refreshes the list.
        presenter?.loadActiveLoans()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built for each view, replacing the one disposed in onDestroyView;
        // onResume relies on it being set first.
        presenter = LoanRepaymentPresenter(networkHandler, this)

        // Initialize view state for loan amount info
        requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility = View.GONE

        // Setup SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).setColorSchemeResources(R.color.at_blue_500)
        // Pull-to-refresh is handed to RepaymentRefreshListener, which receives this fragment.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).setOnRefreshListener(RepaymentRefreshListener(this))
        
        requireView().findViewById<RecyclerView>(R.id.listLoanBridaBex).layoutManager = LinearLayoutManager(requireContext())
        // The fragment is passed as the adapter's FacilityTypeTranslator.
        adapter = LoanRepaymentAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.listLoanBridaBex).adapter = adapter

        context?.let { context ->
            val footerView = requireView().findViewById<View>(R.id.teltatixFooterInclude)
            val companyNameTextView = footerView.findViewById<TextView>(R.id.companyNameTextView)
            companyNameTextView.text = getString(R.string.teltatix_name)
        }

    }

    /**
     * Stops the shimmer and reveals the list layout, skipping the work when the fragment is
     * detached.
     */
    override fun hideProgress() {
        if (isAdded) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
        }
    }

    /**
     * The reverse of hideProgress: starts the shimmer and hides the list layout while loading.
     */
    override fun showProgress() {
        if (isAdded){
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
        }
    }

    /**
     * Identity translation: the facility type is returned unchanged.
     */
    override fun translateFacilityType(facilityType: String): String {
        return facilityType
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }


}
