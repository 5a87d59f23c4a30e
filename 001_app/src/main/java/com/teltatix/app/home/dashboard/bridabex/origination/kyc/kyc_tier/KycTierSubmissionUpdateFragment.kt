/*
 * Shows an error screen with a retry action that reloads the loan application limit and then
 * resubmits the loan. On retry it fetches the limit for the loan submission id. From that result
 * it builds a request marked SUBMITTED and puts it, and when that returns data it navigates on.
 * The host activity, when it implements KycTierListener, hides the action bar when the view is
 * created and handles the finish button.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import databinding.ErrorMessageBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.teltatix.app.R
import com.teltatix.app.base.BaseFragment
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep.KycViewModel
import com.teltatix.app.network.model.request.KycOriginationBridaBexRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class KycTierSubmissionUpdateFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so an
     * observer or click that runs without a view does nothing.
     */
    private var binding: ErrorMessageBinding? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var viewModel: KycViewModel? = null
    /**
     * Assigned only when the host context implements KycTierListener and cleared in onDetach.
     * Otherwise the action bar and finish calls are skipped.
     */
    private var listener: KycTierListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycTierListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ErrorMessageBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model and its results last only as long as this
        // fragment does.
        viewModel = ViewModelProvider(this, viewModelFactory)[KycViewModel::class.java]

        // Both ids are read once from the arguments and may be null. The click and observer
        // lambdas below capture them.
        val loanSubmissionId = arguments?.getString("LOAN_SUBMISSION_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")

        listener?.onHideActionBar()

        binding?.retryButton?.setOnClickListener {
            // A null or empty loan submission id makes retry do nothing, so no request starts the
            // chain.
            if (!loanSubmissionId.isNullOrEmpty()) {
                viewModel?.getLoanApplicationLimit(loanSubmissionId)
            }
        }

        binding?.finishButton?.setOnClickListener {
            listener?.onFinishClick()
        }
        viewModel?.let {
            it.spinnerVisible.observe(viewLifecycleOwner) {
                binding?.loadingView?.visibility = if (it) View.VISIBLE else View.GONE
            }

            it.errorEvent.observe(viewLifecycleOwner){
                showErrorMessage(binding, it.peekContent())
            }

            // The second step of the chain: each limit result with data is turned into a
            // submission request and sent.
            it.loanApplicationLimitResult.observe(viewLifecycleOwner) { response ->
                trackBaseMixPanel("click_final_kirim_pengajuan_AT", "submission_screen")
                response.data?.let {
                    val requestData = KycOriginationBridaBexRequest(
                        field = KycOriginationBridaBexRequest.Field(
                            amountRequested = it.fields?.amountRequested,
                            tenorRequested = it.fields?.tenorRequested ?: 0,
                            billingCycleRequested = it.fields?.billingCycleRequested
                        ),
                        submissionId = submissionId,
                        facilityType = it.facilityType,
                        internalId = it.internalId,
                        salesCode = it.salesCode,
                        applicationType = it.applicationType,
                        currentStatus = KycOriginationBridaBexRequest.CurrentStatus(
                            current_status = "SUBMITTED"
                        ),
                        isSentNotif =  true
                    )
                    // Puts the request under the loan submission id. Its outcome arrives through
                    // submissionResult.
                    viewModel?.putSubmission(loanSubmissionId.toString(), requestData)
                }
            }
            it.submissionResult.observe(viewLifecycleOwner) { response ->
                response.data?.let {
                    Navigation.findNavController(view).navigate(
                        R.id.actionKycSubmissionUpdateFragment, null
                    )
                }
            }
        }
    }
}
