/*
 * Runs the KYC tier screen: it fetches a submission, then requests bundle details for the AMOUNT
 * extra, and the bundles it gets back choose which navigation destination starts and which step
 * the header shows. The order matters. submissionId is set in the submission observer before
 * getBundlesDetails runs, so loadFragment can pass it to the graph's start arguments. An error
 * event hides the nav host and shows the message, and the spinner LiveData drives the progress
 * bar. Hosted fragments call back through KycTierListener to advance the header, hide the action
 * bar or finish.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import databinding.SubmitKycTierBinding
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep.KycViewModel
import com.teltatix.app.network.model.kyctier.KycBundlesResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubmitKycTierActivity : BaseDaggerActivity(), KycTierListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: SubmitKycTierBinding? = null
    private var viewModel: KycViewModel? = null
    /**
     * Set from the submission result; a null data or id becomes the text "null", because toString
     * is called on the nullable value.
     */
    private var submissionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemUIVisibility()

        binding = SubmitKycTierBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        binding?.titleTextView?.text = getString(R.string.capital_financing)
        binding?.backButton?.setOnClickListener { finish() }

        val viewModel = ViewModelProvider(this, viewModelFactory)[KycViewModel::class.java]
        this.viewModel = viewModel
        // A missing or empty AMOUNT extra is sent to getBundlesDetails as "0".
        var amount: String = intent.getStringExtra("AMOUNT").orEmpty()
        if (amount.isEmpty()) amount = "0"


        // Starts the chain: bundle details are only requested after submissionModuleResult emits
        // below.
        viewModel.getSubmission()

        // Each emission rebuilds the navigation graph through manageKycStep.
        viewModel.bundlesDetailsResult.observe(this) {
            manageKycStep(it.data?.bundles)
        }

        viewModel.spinnerVisible.observe(this) { showSpinner ->
            binding?.progressBar?.visibility = if (showSpinner) View.VISIBLE else View.GONE
        }

        viewModel.errorEvent.observe(this) { apiError ->
            binding?.let { showErrorMessage(it, navHostFragment, apiError.errorMessage()) }
        }

        // Null emissions are skipped, so a null result never triggers the bundle request.
        viewModel.submissionModuleResult.observe(this) {
            it?.let { submissionResponse ->
                submissionId = submissionResponse.data?.id.toString()
                this.viewModel?.getBundlesDetails(amount)
            }
        }
    }

    /**
     * Picks the start page from pageIndex values: if both 1 and 2 are present, or only 1, it
     * starts at step 1 on personal data; only 2 starts at step 2 on business data; a null or empty
     * list, or one with neither 1 nor 2 (for example all pageIndex 3), starts at step 3 on the
     * update fragment with an empty list. The unfiltered list goes to the fragment.
     */
    private fun manageKycStep(bundles: ArrayList<KycBundlesResponse.BundlesData>?) {
        if (bundles.isNullOrEmpty()) {
            setKycStep(3)
            loadFragment(R.id.kycSubmissionUpdateFragment, arrayListOf())
        } else {
            var bundlesList = bundles.filter { it.pageIndex == 1 }
            var bundlesListTwo = bundles.filter { it.pageIndex == 2 }
            if (bundlesList.isEmpty() && bundlesListTwo.isEmpty()) {
                setKycStep(3)
                loadFragment(R.id.kycSubmissionUpdateFragment, arrayListOf())
            } else if (bundlesList.isNotEmpty() && bundlesListTwo.isNotEmpty()) {
                setKycStep(1)
                loadFragment(R.id.kycPersonalDataFragment, bundles)
            } else if (bundlesListTwo.isNotEmpty()) {
                setKycStep(2)
                loadFragment(R.id.kycBusinessDataFragment, bundles)
            } else {
                setKycStep(1)
                loadFragment(R.id.kycPersonalDataFragment, bundles)
            }
        }
    }

    private fun loadFragment(
        destinationId: Int,
        bundleList: ArrayList<KycBundlesResponse.BundlesData>
    ) {
        // These are the start destination's arguments; LOAN_SUBMISSION_ID is forwarded from the
        // intent and may be null.
        val bundle = bundleOf(
            "BUNDLES" to bundleList,
            "LOAN_SUBMISSION_ID" to intent.getStringExtra("LOAN_SUBMISSION_ID"),
            "SUBMISSION_ID" to submissionId,
        )
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        val navigationController = navHostFragment.navController
        val navInflater = navigationController.navInflater
        // A freshly inflated graph is used, so setting its start destination and calling setGraph
        // moves navigation to that destination.
        val graph = navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(destinationId)
        navigationController.setGraph(graph, bundle)
    }

    /**
     * Shows the error text in place of the nav host and forces the spinner off, whatever the
     * spinner LiveData last set.
     */
    private fun showErrorMessage(
        binding: SubmitKycTierBinding,
        navHostFragment: NavHostFragment,
        errorMessage: String,
    ) {
        binding.errorMessageTextView.visibility = View.VISIBLE
        binding.errorMessageTextView.text = errorMessage
        binding.progressBar.visibility = View.GONE
        navHostFragment.view?.visibility = View.GONE
    }

    private fun setSystemUIVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning the flag replaces any other system UI flags on the decor view.
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Step 1 marks the first circle as current with progress 0. Any other step shows the first
     * circle as completed with progress 100 and marks the second as current. Step 3 also hides the
     * whole steps bar, though its drawables are still set.
     */
    private fun setKycStep(step: Int) {
        binding?.let {
            it.includeSteps.constraintLayout.visibility =
                if (step == 3) View.GONE else View.VISIBLE
            it.includeSteps.stepOne.background =
                if (step == 1) ContextCompat.getDrawable(this, R.drawable.ic_empty_process_blue_round) else
                    ContextCompat.getDrawable(this, R.drawable.ic_kyc_completed_checked)
            it.includeSteps.stepOne.text =
                if (step == 1) getString(R.string.kyc_first_step) else ""
            it.includeSteps.stepPersonalData.text = getString(R.string.kyc_step_personal_data)
            it.includeSteps.stepBusinessData.text = getString(R.string.kyc_step_business_data)
            it.includeSteps.stepTwo.text = getString(R.string.kyc_second_step)
            it.includeSteps.stepProgress.progress = if (step != 1) 100 else 0
            // Only one label's colour changes per branch: stepOne turns white on step 1, and
            // stepPersonalData turns black_200 otherwise.
            if (step == 1) it.includeSteps.stepOne.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            ) else it.includeSteps.stepPersonalData.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_200
                )
            )
            // Medium font marks the current step's label and regular the other; the two
            // assignments swap on step 1.
            it.includeSteps.stepPersonalData.typeface =
                if (step == 1) ResourcesCompat.getFont(
                    this,
                    R.font.robotomedium
                ) else ResourcesCompat.getFont(
                    this,
                    R.font.robotoregular
                )
            it.includeSteps.stepTwo.background =
                if (step == 1) ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_kyc_in_complete_checked
                ) else ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_empty_process_blue_round
                )
            it.includeSteps.stepTwo.setTextColor(
                if (step == 1) ContextCompat.getColor(
                    this,
                    R.color.black_200
                ) else ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            it.includeSteps.stepBusinessData.typeface =
                if (step == 1) ResourcesCompat.getFont(
                    this,
                    R.font.robotoregular
                ) else ResourcesCompat.getFont(
                    this,
                    R.font.robotomedium
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes the observers' binding?. calls do nothing after destruction.
        binding = null
    }

    override fun onFinishClick() {
        // Records the analytics event before closing the screen.
        trackBaseMixPanel("show_loan_sent_banner", "pengajuan_terkirim_screen")
        finish()
    }

    override fun onNextClick() {
        // Only updates the header; it does not navigate.
        setKycStep(2)
    }

    override fun onHideActionBar() {
        binding?.let {
            // Hides the title bar, the divider and the steps bar together.
            it.actionBarConstraintLayout.visibility = View.GONE
            it.horizontalView.visibility = View.GONE
            it.includeSteps.constraintLayout.visibility = View.GONE
        }
    }

    override fun onSubmitClick() {
    }
}
