/*
 * Shows the repayment history list. The presenter is created in onAttach, so it survives view
 * recreation. loadHistory runs once per view from onViewCreated, and further loads come from
 * pull-to-refresh. showLoans switches between the filled list and the empty layout, and the
 * progress methods swap the shimmer with the list. None of these callbacks check isAdded, so they
 * depend on being called while the view exists.
 */
package com.teltatix.app.stilib.ui.fragment.repayment.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.LoanV3Response
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import loanhistory.HistoryRefreshListener
import loanhistory.LoanHistoryAdapter
import loanhistory.LoanHistoryPresenter
import loanhistory.LoanHistoryView

@AndroidEntryPoint
class HistoryLoanBridaBexFragment : Hilt_HistoryLoanBridaBexFragment<LoanHistoryPresenter>(), LoanHistoryView {

    /**
     * Assigned in onViewCreated after loadHistory is started, so showLoans must not be called back
     * before that assignment or the lateinit access throws.
     */
    lateinit var adapter: LoanHistoryAdapter

    override fun clearViewCache() {
        // No binding to clear in this fragment
    }

    /**
     * A non-empty list replaces the adapter contents in place. Null or empty shows the no-history
     * wording in the empty layout.
     */
    override fun showLoans(loans: List<LoanV3Response.DataLoans>?) {
        when {
            !loans.isNullOrEmpty() ->  {
                requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.GONE
                adapter.apply {
                    this.loans.clear()
                    this.loans.addAll(loans)
                    notifyDataSetChanged()
                }
            } else -> {
            requireView().findViewById<AppCompatTextView>(R.id.textWordingDataEmpty).text= getString(R.string.you_dont_have_loan_history)
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // One presenter per attach; later views of the same attachment reuse it.
        presenter = LoanHistoryPresenter(networkHandler, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loan_history_awan_tempo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize loan data
        presenter?.loadHistory()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).setColorSchemeResources(R.color.at_blue_500)
        // Pull-to-refresh is delegated to HistoryRefreshListener with this fragment.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).setOnRefreshListener(HistoryRefreshListener(this))
        requireView().findViewById<RecyclerView>(R.id.listHistoryLoanBridaBex).layoutManager = LinearLayoutManager(requireContext())
        adapter = LoanHistoryAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.listHistoryLoanBridaBex).adapter = adapter
        context?.let { context ->
            val companyNameTextView = requireView().findViewById<TextView>(R.id.companyNameTextView)
            companyNameTextView.text = getString(R.string.teltatix_name)
        }

    }


    override fun hideProgress() {
        // Hides the shimmer and reveals the list layout; the shimmer is stopped after it is
        // already gone.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
    }

    override fun showProgress() {
        // Shows and starts the shimmer and hides the list layout while the history loads.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
        requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
