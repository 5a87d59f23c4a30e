/*
 * Shows a user's loan history as a list, switching between a shimmer placeholder, the list and an
 * empty-state panel. onAttach builds a LoanHistoryPresenter with this fragment as its
 * LoanHistoryView. onViewCreated asks it for loans, and each pull-to-refresh asks again.
 * showShimmer, hideShimmer and showLoans are the view methods it is given. The adapter is created
 * in onViewCreated, and its item list is replaced whole whenever non-empty loans arrive.
 */
package com.teltatix.app.home.loan.bridabex.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatix.app.R
import com.teltatix.app.network.model.response.LoanV3Response
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import loanhistory.LoanHistoryAdapter
import loanhistory.LoanHistoryPresenter
import loanhistory.LoanHistoryView

@AndroidEntryPoint
class HistoryLoanBridaBexFragment : Hilt_HistoryLoanBridaBexFragment<LoanHistoryPresenter>(),LoanHistoryView {

    private lateinit var adapter: LoanHistoryAdapter

    /**
     * Shows the placeholder and hides successLayout. hideShimmer undoes both steps, so calls
     * should come in pairs or the list stays hidden.
     */
    override fun showShimmer() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
        requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
    }

    override fun hideShimmer() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
    }

    override fun showLoans(loans: List<LoanV3Response.DataLoans>?) {
        // Null and empty lists take the same branch: the empty panel and its wording are shown,
        // and the adapter keeps whatever rows it already had.
        if (!loans.isNullOrEmpty()){
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.GONE
            // Clearing before adding means a second response replaces the rows rather than
            // appending to them. notifyDataSetChanged then redraws every row.
            adapter.items.clear()
            adapter.items.addAll(loans)
            adapter.notifyDataSetChanged()
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.textWordingDataEmpty).text = getString(R.string.you_dont_have_loan_history)
            requireView().findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The presenter is created here, before onViewCreated, because the first getLoans call is
        // made through it there.
        presenter = LoanHistoryPresenter(apiService, this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_loan_history_awan_tempo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because of the null-safe call, nothing is fetched if presenter is null.
        presenter?.getLoans()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).setColorSchemeResources(R.color.at_blue_500)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).setOnRefreshListener {
            // The refresh spinner is dismissed at once rather than when the reload ends. The pull
            // gesture therefore only restarts getLoans and shows no progress of its own.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLoan).isRefreshing = false
            presenter?.getLoans()
        }

        view.findViewById<RecyclerView>(R.id.listHistoryLoanBridaBex)
            .layoutManager = LinearLayoutManager(requireContext())

        adapter = LoanHistoryAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.listHistoryLoanBridaBex).adapter = adapter
    }

    companion object {
    }
}
