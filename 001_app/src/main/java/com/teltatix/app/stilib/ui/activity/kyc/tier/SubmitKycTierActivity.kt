/*
 * Runs a multi-step KYC submission screen whose fragments come from a navigation graph. onCreate
 * starts a submission request through the view model. When kycModule emits, the activity stores
 * the submission id and requests bundle details for the amount. When kycBundles emits, it picks
 * the graph's start destination from the bundles' page indices, updates the step header and passes
 * bundles and ids as graph arguments. The loading and messages LiveData drive the spinner and the
 * error text, and the Callbacks overrides let fragments advance the header, hide it or close the
 * screen.
 */
package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.KycBundlesResponse
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivitySubmitKycTierBinding
import app.callback.Callbacks
import app.taldavik.BaseSubmitKycTierActivity
import app.taldavik.BundlesDetailsCoroutine
import app.taldavik.SubmissionCoroutine
import app.taldavik.SubmitKycTierCloseListener

@AndroidEntryPoint
class SubmitKycTierActivity : BaseSubmitKycTierActivity(), Callbacks {

    /**
     * Moves the header to the business-data state: first step checked, progress at 100, second
     * step highlighted.
     */
    override fun onFinish() {
        updateStepIndicator(2)
    }

    private fun navigateToFragment(
        bundles: ArrayList<KycBundlesResponse.BundlesData>,
        destinationId: Int
    ) {

        // These keys are the arguments the start fragment receives. In onCreate, bundles are
        // requested only inside the kycModule observer, after submissionId is assigned.
        val args = bundleOf(
            "BUNDLES" to bundles,
            "LOAN_SUBMISSION_ID" to intent.getStringExtra("LOAN_SUBMISSION_ID"),
            "SUBMISSION_ID" to submissionId
        )

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated anew on each call so that its start destination can be changed
        // before setGraph. setGraph then delivers args to that start destination.
        val graph = navController.navInflater.inflate(R.xml.nav_graph)

        graph.setStartDestination(destinationId)

        navController.setGraph(graph, args)
    }
    /**
     * Stays empty until kycModule emits. A null id becomes the text "null" through toString.
     */
    private var submissionId = ""
    private var binding : ActivitySubmitKycTierBinding? = null
    private val viewModel: KycViewModel by viewModels()
    /**
     * stepIndex 1 highlights personal data with progress 0. Any other value shows the first step
     * as checked with progress 100. A value of 3 sets the same views as 2 but hides the whole step
     * row.
     */
    private fun updateStepIndicator(stepIndex: Int) {
        binding?.apply {
            stepsInclude.apply {
                layout.visibility = if (stepIndex != 3) View.VISIBLE else View.GONE
                firstStepTextView.background = if (stepIndex == 1) {
                    ContextCompat.getDrawable(this@SubmitKycTierActivity, R.drawable.ic_empty_process_blue_round)
                } else {
                    ContextCompat.getDrawable(this@SubmitKycTierActivity, R.drawable.ic_kyc_completed_checked)
                }
                firstStepTextView.text = if (stepIndex == 1) getString(R.string.kyc_first_step) else ""
                personalDataTextView.text = getString(R.string.kyc_step_personal_data)
                businessDataTextView.text = getString(R.string.kyc_step_business_data)
                secondStepTextView.text = getString(R.string.kyc_second_step)
                progressBar.progress = if (stepIndex == 1) 0 else 100
                if (stepIndex == 1) {
                    firstStepTextView.setTextColor(ContextCompat.getColor(this@SubmitKycTierActivity, R.color.white))
                } else {
                    personalDataTextView.setTextColor(ContextCompat.getColor(this@SubmitKycTierActivity, R.color.black_200))
                }
                personalDataTextView.typeface = if (stepIndex == 1) ResourcesCompat.getFont(this@SubmitKycTierActivity, R.font.robotomedium) else ResourcesCompat.getFont(this@SubmitKycTierActivity, R.font.robotoregular)
                secondStepTextView.background = if (stepIndex == 1) ContextCompat.getDrawable(this@SubmitKycTierActivity, R.drawable.ic_kyc_in_complete_checked) else ContextCompat.getDrawable(this@SubmitKycTierActivity, R.drawable.ic_empty_process_blue_round)
                secondStepTextView.setTextColor(if (stepIndex == 1) ContextCompat.getColor(this@SubmitKycTierActivity, R.color.black_200) else ContextCompat.getColor(this@SubmitKycTierActivity, R.color.white))
                businessDataTextView.typeface = if (stepIndex == 1) ResourcesCompat.getFont(this@SubmitKycTierActivity, R.font.robotoregular) else ResourcesCompat.getFont(this@SubmitKycTierActivity, R.font.robotomedium)
            }
        }
    }

    /**
     * Hides the toolbar, its divider and the step row together.
     */
    override fun hideHeader() {
        binding?.apply {
            actionBarConstraintLayout.visibility = View.GONE
            horizontalView.visibility = View.GONE
            stepsInclude.layout.visibility = View.GONE
        }
    }

    override fun onError() {
        // The caller receives RESULT_OK together with the banner extra, not a failure code.
        setResult(RESULT_OK, Intent().putExtra("show_loan_sent_banner", "pengajuan_terkirim_screen"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView
                .systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = ActivitySubmitKycTierBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)
        // Looked up once here so the messages observer can hide the fragment content on error.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        binding?.apply {
            titleToolbarTextView.text = getString(R.string.capital_financing)
            backImageView.setOnClickListener(SubmitKycTierCloseListener(this@SubmitKycTierActivity))
        }
        val loanAmount = intent.getStringExtra("AMOUNT").orEmpty()

        // A missing or empty AMOUNT extra becomes "0" before it is sent to the bundle details
        // request.
        val amount = loanAmount.takeIf { it.isNotEmpty() } ?: "0"

        // Starts the chain. Its result arrives through kycModule below, which then triggers the
        // bundles request.
        viewModel.launchWithSpinner(block = SubmissionCoroutine(viewModel))
        viewModel.kycBundles.observe(this) { response ->
            val bundles = response.data?.bundles
            if (!bundles.isNullOrEmpty()) {
                // Filter the bundles list for pageIndex == 1 and 2
                val pageIndexOne = bundles.filter { it.pageIndex == 1 }
                val pageIndexTwo = bundles.filter { it.pageIndex == 2 }
                when {
                    pageIndexOne.isEmpty() && pageIndexTwo.isEmpty() -> {
                        val updatedBundles = arrayListOf<KycBundlesResponse.BundlesData>()
                        updateStepIndicator(3)
                        navigateToFragment(updatedBundles, R.id.kycSubmissionUpdateFragment)
                    }

                    pageIndexOne.isNotEmpty() && pageIndexTwo.isNotEmpty() -> {
                        updateStepIndicator(1)
                        navigateToFragment(bundles, R.id.kycPersonalDataFragment)
                    }

                    pageIndexTwo.isNotEmpty() -> {
                        updateStepIndicator(2)
                        navigateToFragment(bundles, R.id.kycBusinessDataFragment)
                    }

                    else -> {
                        updateStepIndicator(1)
                        navigateToFragment(bundles, R.id.kycPersonalDataFragment)
                    }
                }
            } else {
                // A null or empty bundle list is handled the same as having no page 1 or 2
                // bundles.
                val updatedBundles = arrayListOf<KycBundlesResponse.BundlesData>()
                updateStepIndicator(3)
                navigateToFragment(updatedBundles, R.id.kycSubmissionUpdateFragment)
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            val visibility = if (isLoading) View.VISIBLE else View.GONE
            binding?.progressBar?.visibility = visibility
        }

        // On any message, the spinner and the fragment container are hidden, so only the error
        // text remains visible.
        viewModel.messages.observe(this) { networkingBaseResponse ->
            val message = networkingBaseResponse.errorMessage()
            binding?.apply {
                errorMessageTextView.visibility = View.VISIBLE
                errorMessageTextView.text = message
                progressBar.visibility = View.GONE
                navHostFragment.view?.visibility = View.GONE
            }
        }
        viewModel.kycModule.observe(this) { response ->
            if (response != null) {
                submissionId = response.data?.id.toString()
                // The bundle request runs only for a non-null response, so a null emission leaves
                // the flow waiting.
                viewModel.launchWithSpinner(block = BundlesDetailsCoroutine(viewModel, amount))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding. Every other use goes through binding?, so those calls do
        // nothing once it is null.
        binding = null
    }
}
