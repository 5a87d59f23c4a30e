package com.teltatix.app.stilib.ui.fragment.kyc.tier.submission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.base.DefaultStateViewModel
import app.binding.KycSubmissionUpdateBinding
import app.callback.Callbacks
import app.home.transaction.ClickListener
import app.taldavik.PutSubmissionCoroutine
import app.transactionrecords.LoanSubmitClickListener
import com.teltatix.app.stilib.data.model.request.KycOriginationBridaBexRequest
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel
import com.teltatix.app.stilib.ui.fragment.kyc.tier.base.KycTierBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class KycTierSubmissionUpdateFragment : Hilt_KycTierSubmissionUpdateFragment() {

    private var binding: KycSubmissionUpdateBinding? = null
    private var listener: Callbacks? = null
    /**
     * viewModels() scopes this view model to this fragment.
     */
    private val viewModelProvider: KycViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KycSubmissionUpdateBinding.inflate(LayoutInflater.from(context), container, false)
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
        // Both ids are null when the argument is absent. loanSubmissionId.toString() below then
        // passes the text "null".
        val loanSubmissionId = arguments?.getString("LOAN_SUBMISSION_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")

        listener?.hideHeader()

        binding?.apply {
            nextButton.setOnClickListener(LoanSubmitClickListener(1, loanSubmissionId, this@KycTierSubmissionUpdateFragment))
            backImageView.setOnClickListener(ClickListener(1, this@KycTierSubmissionUpdateFragment))
            textView.apply {
                // setAppName needs a Context, so it is skipped when the fragment has none.
                context?.let { setAppName(it, companyNameTextView) }
            }
        }
        viewModelProvider.apply {
            loadingState.observe(viewLifecycleOwner) {
                // The progress bar follows loadingState: true shows it and false removes it from
                // layout.
                binding?.progressBar?.visibility = (if (it) View.VISIBLE else View.GONE)
            }

            errorState.observe(viewLifecycleOwner) {
                // The shared helper puts the message in errorMessageTextView and hides the
                // progress bar.
                KycTierBaseFragment.binding.showErrorMessage(it.errorMessage())
            }

            draftOrigination.observe(viewLifecycleOwner) {
                // This event is tracked on every draft emission, including ones whose data is
                // null.
                trackEvent("click_final_kirim_pengajuan_AT", "submission_screen")

                val response = it.data
                // A submit request is sent only when the draft has data. Its status is set to
                // SUBMITTED_DRAFT. A missing tenor becomes 0, while amount and billing cycle pass
                // through even when null.
                if (response != null) {
                    DefaultStateViewModel.dispatch(
                        viewModelProvider,
                        PutSubmissionCoroutine(
                            viewModelProvider,
                            loanSubmissionId.toString(),
                            KycOriginationBridaBexRequest(
                                field = KycOriginationBridaBexRequest.Field(response.fields?.amountRequested, response.fields?.tenorRequested ?: 0, response.fields?.billingCycleRequested),
                                submissionId = submissionId,
                                facilityType = response.facilityType,
                                internalId = response.internalId,
                                salesCode = response.salesCode,
                                applicationType = response.applicationType,
                                currentStatus = KycOriginationBridaBexRequest.CurrentStatus("SUBMITTED_DRAFT"),
                                isMobile = true
                            ),
                            null
                        ),
                        7
                    )
                }
            }

            submitResult.observe(viewLifecycleOwner) {
                val response = it.data
                // The screen navigates only when the submit result carries data; empty emissions
                // are ignored.
                response?.let {
                    Navigation.findNavController(view).navigate(com.teltatix.app.R.id.actionKycSubmissionUpdateFragment, null)
                }
            }
        }
    }

    companion object {
        const val INIT_DEFAULT_STATE = 0
    }
}
