/*
 * Shows the merchant KYC checklist for a BridaBex origination draft, lets the user submit it, and
 * lets the user ask to change the limit. onCreate builds a KycBridaBexPresenter from the shared
 * preferences, the API service and this activity, then wires the list and both buttons. onResume
 * asks the presenter for data again. The view methods below are the presenter's callbacks; they
 * fill the draft fields and the submission id. That id is also written to preferences and sent
 * along when a module row is opened. The change-limit path only reads the cached last loan details
 * and routes on the credit line status.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.data

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MerchantDataAdapter
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivity
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.module.KycBridaBexActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.request.KycMerchantSubmitRequest
import com.teltatix.app.network.model.response.AwanKycResponse
import com.teltatix.app.network.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import dagger.hilt.android.AndroidEntryPoint
import formatter.currency
import kotlinx.android.synthetic.main.activity_merchant_kyc.*
import kyc.BaseKycActivity
import kyc.KycBridaBexPresenter
import kyc.KycBridaBexView
import recycler.MerchantDataItemDecoration
import router.KycRouter
import java.util.UUID

@AndroidEntryPoint
class KycBridaBexDataActivity : BaseKycActivity<KycBridaBexPresenter>(), KycBridaBexView, MerchantDataAdapter.MerchantDataAdapterListener {

    private lateinit var merchantDataAdapter: MerchantDataAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Stays "" until showKycModule runs, so a module opened before then receives an empty
     * submitId.
     */
    private var submissionId = ""
    /**
     * Nullable on purpose: showDraftOrigination stores null when the draft data or its fields are
     * missing.
     */
    private var amountRequested: Double? = 0.0
    private var tenorRequested = 0
    /**
     * This and the other String draft fields are set with toString() on nullable values, so a
     * missing value is stored as the text "null", not "".
     */
    private var facilityType = ""
    private var applicationType = ""
    private var draftId = ""
    private var draftStatus = ""
    private var salesCode = ""
    private var internalId = ""
    private var billingCycleRequested = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before the getOnSubmitCallback call below and before any button
        // is clicked. Every later use goes through a safe call, so a null presenter makes those
        // calls do nothing.
        presenter = KycBridaBexPresenter(
            preferences,
            apiService,
            this
        )
        setContentView(R.layout.activity_merchant_kyc)
        this.showToolbarBackButton(true)
        this.setToolbarTitle("Verifikasi PaymentData")
        presenter?.getOnSubmitCallback()

        text_title_data_apply.visibility = View.VISIBLE
        layout_limit.visibility = View.VISIBLE
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Registered only while the list is attached to the window
        val merchantDataItemDecoration = MerchantDataItemDecoration()
        // Each of doOnAttach and doOnDetach runs its action once: right away if the view is
        // already in that state, otherwise on the next matching event.
        listModuleKyc.doOnAttach { listModuleKyc.addRecyclerListener(merchantDataItemDecoration) }
        listModuleKyc.doOnDetach { listModuleKyc.removeRecyclerListener(merchantDataItemDecoration) }
        listModuleKyc.layoutManager = linearLayoutManager
        merchantDataAdapter = MerchantDataAdapter(
            this,
            this
        )

        listModuleKyc.adapter = merchantDataAdapter

        // Submitting always goes through a confirmation dialog. submitKyc only runs from the
        // dialog's confirm action.
        buttonSubmitKyc.setOnClickListener {
            showPreviewKycDialog(
                title = getString(R.string.kyc_submit_confirm_title),
                desc = getString(R.string.kyc_submit_confirm_description),
                btnOkText = getString(R.string.kyc_submit_ok_text),
                btnCancelText = getString(R.string.kyc_submit_cancel_text),
                isValid = false,
                function = {
                    submitKyc()
                }
            )
        }

        change_limit_button.setOnClickListener {
            // With no cached last loan details, the user is redirected with a fixed message, the
            // flag false and an empty tag. The status checks in checkCreditAssesment are skipped.
            if (preferences.getLastLoanDetails() == null) {
                redirectToCreditAssesmentAfterNotFound(
                    "Untuk melakukan pergantian BridaBex online Anda. melakukan data diri agar mendapatkan BridaBex pada Pertama Kali.",
                    "Sekarang",
                    false,
                    ""
                )
            } else {
                checkCreditAssesment()
            }
        }
    }

    /**
     * Routes on lineOfCreditApplication.status from the cached last loan details, using the first
     * branch that matches. It requires lineOfCreditApplication to be non-null, because each check
     * uses !!. For example, "APPROVED" redirects with the tag "approved_bridabex" and the flag
     * true. A status not listed here shows nothing.
     */
    private fun checkCreditAssesment() {
        if (preferences.getLastLoanDetails() != null) {
            if (preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "NOT_FOUND") { //Kyc, but not assement
                redirectToCreditAssesmentAfterNotFound(
                    getString(R.string.merchant_has_not_registered_yet),
                    getString(R.string.credit_assesment_positive_btn_dismiss),
                    true,
                    "" )
            } else if (preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "APPLICATION" ||
                preferences.getLastLoanDetails()?.lineOfCreditApplication?.status == "RESUBMISSION_TEMPO" ||
                preferences.getLastLoanDetails()?.lineOfCreditApplication?.status == "CREDIT_ASSESSMENT" ) {
                //you has been apply, you cant make a new apply for Dompet Awan online
                redirectToCreditAssesmentAfterNotFound(
                    getString(R.string.on_going_bridabex),
                    getString(R.string.text_yes),
                    true,
                    "on_going_bridabex" )
            } else if(preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "APPROVED"){
                // Shows the approved message with a tag that tells this case apart from the
                // ongoing one above.
                redirectToCreditAssesmentAfterNotFound(
                    getString(R.string.approved_bridabex),
                    getString(R.string.text_yes),
                    true,
                    "approved_bridabex" )
            } else if  (preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_INELIGIBLE" ) {
                // This status gets only an error dialog, with no redirect.
                showDialogError(getString(R.string.credit_rejected_ineligible_text))
            } else if  (preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CUSTOMER_REJECTED"  ||
                preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CUSTOMER_EXPIRED" ){
                // Customer-rejected and customer-expired credit lines share one message and one
                // tag.
                redirectToCreditAssesmentAfterNotFound(
                    getString(R.string.do_not_proceed_applied_bridabex),
                    getString(R.string.text_yes),
                    true,
                    "do_not_proceed_bridabex" )
            } else if(
                (preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_15" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_30" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_14" ||
                preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "ACTIVE" ||
                preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CLOSED")
                &&
                    (
                            preferences.getLastLoanDetails()!!
                                .lineOfCreditApplication!!
                                .creditAssessmentInfo!!
                                .nextAssessmentDate!!
                                .isEmpty()
                    ) ) {
                // Reached only when status is CREDIT_REJECTED, CREDIT_REJECTED_, CREDIT_REJECTED_15,
                // CREDIT_REJECTED_30, CREDIT_REJECTED_14, ACTIVE or CLOSED
                // and nextAssessmentDate is empty, so the inner checks test the status again
                // within that set.
                if (preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_15") {
                    // CREDIT_REJECTED_15 and CREDIT_REJECTED_30 show the same note with the flag
                    // false and no tag.
                    redirectToCreditAssesmentAfterNotFound(
                        getString(R.string.apply_reject_has_note),
                        getString(R.string.text_yes),
                        false,
                        ""

                    )
                } else if(preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_30") {
                    redirectToCreditAssesmentAfterNotFound(
                        getString(R.string.apply_reject_has_note),
                        getString(R.string.text_yes),
                        false,
                        ""

                    )
                } else if(preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED_14" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "ACTIVE" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CLOSED" ||
                    preferences.getLastLoanDetails()!!.lineOfCreditApplication!!.status == "CREDIT_REJECTED") {
                    // The remaining statuses in the set share the no-problem message.
                    redirectToCreditAssesmentAfterNotFound(
                        getString(R.string.no_problem_has_been_apply),
                        getString(R.string.text_yes),
                        false,
                        ""

                    )
                } else{
                    redirectToCreditAssesmentAfterNotFound(
                        getString(R.string.has_bad_credit_performance_dw),
                        getString(R.string.text_yes),
                        false,
                        ""

                    )
                }
            }
        }
    }

    override fun submitKyc() {
        // A new random UUID is made on every call, so each submit attempt sends its own request
        // id. The module name is fixed and no additional fields are sent.
        val requestId = UUID.randomUUID().toString()
        presenter?.submitKyc(
                kycRequest = KycMerchantSubmitRequest(
                    module = "bridaBexNonLoyalv1.1",
                    additionalFields = listOf()
                ),
                requestId = requestId
            )
    }

    override fun onDestroy() {
        mixpanel { it.c() }
        // The presenter is detached before the base class finishes destroying the activity.
        presenter?.detachView()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun showDraftOrigination(loanLimit: DraftOriginationBridaBexResponse) {
        // Every value comes from loanLimit.data. If data is null, the String fields become "null",
        // tenorRequested becomes 0 and amountRequested becomes null.
        facilityType = loanLimit.data?.facilityType.toString()
        applicationType = loanLimit.data?.applicationType.toString()
        draftId = loanLimit.data?.id.toString()
        amountRequested = loanLimit.data?.fields?.amountRequested
        tenorRequested = loanLimit.data?.fields?.tenorRequested ?: 0
        billingCycleRequested = loanLimit.data?.fields?.billingCycleRequested.toString()
        salesCode = loanLimit.data?.salesCode.toString()
        internalId = loanLimit.data?.internalId.toString()
        // The supplier name is added right after the label, so a missing name shows as "null".
        text_supplier_name.text = "${getString(R.string.text_supplier)}${loanLimit.data?.supplierName}"
        // toInt() drops the fraction before formatting; for example, 1500000.75 becomes "1500000"
        // before currency is applied. A null amount passes the text "null" to currency.
        text_amount_requested.text = loanLimit.data?.fields?.amountRequested?.toInt().toString().currency
    }

    override fun showKycModule(module: AwanKycResponse.KycModule) {
        // Submit is enabled for any status other than exactly "INCOMPLETE". If the presenter is
        // null, the button keeps its current state.
        presenter?.let {
            if (module.status ==  "INCOMPLETE") {
                (it.viewRef as KycBridaBexView).setSubmitEnabled(false)
            } else {
                (it.viewRef as KycBridaBexView).setSubmitEnabled(true)
            }
        }
        // A null submissionId is stored as "". The value is kept in the field for
        // openMerchantModule and also written to preferences.
        submissionId = module.submissionId ?: ""
        preferences.setSubmissionId(submissionId)
        module.type
        // The list is replaced only when modules is non-null. A null list keeps the rows already
        // shown. Otherwise the adapter is cleared and notified, then filled and notified again.
        if (module.modules != null) {
            merchantDataAdapter.updateList(emptyList())
            merchantDataAdapter.notifyDataSetChanged()
            module.modules?.let { merchantDataAdapter.updateList(it) }
            merchantDataAdapter.notifyDataSetChanged()
        }
    }

    override fun onSubmitSuccess() {
        // The event is always tagged only "bridabex_onboarding". The second Properties argument is
        // passed as null.
        val listTags: ArrayList<String> = ArrayList()
            listTags.clear()
        listTags.add("bridabex_onboarding")
        val properties = EventTrackerModel.Properties(
            id = preferences.getUserId(),
            null,
            collection = preferences.getCollection()
        )
        val eventTrackerModel = EventTrackerModel(
            event = "Clicked Send Submission",
            tags = listTags,
            properties = properties,
            description = "success"
        )
        eventTracker.track(
            eventTrackerModel
        )
        // The progress dialog is closed before the submitted screen starts, after the success
        // event has been tracked.
        dismissProgressDialog()
        startActivity(
            KycRouter.createSubmittedIntent(
                this
            )
        )
    }

    override fun showLoading() {
        // Shows the base class's static progress dialog; hideLoading closes it through
        // dismissProgressDialog.
        BaseActivity.showProgressDialog(this)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from a module screen. The loan limit is
        // requested only when the cached credit line id is non-empty.
        presenter?.getPreLoanCallback()
        if (!preferences.getLastLoanDetails()?.lineOfCreditApplication?.id.isNullOrEmpty()){
            presenter?.getLoanLimit(preferences.getLastLoanDetails()?.lineOfCreditApplication?.id.toString())
        }
        hideKeyboard()
    }

    override fun openMerchantModule(module: AwanKycResponse.KycMerchantModule) {
        // A missing name, title or status is sent as "". The extra keys are plain strings shared
        // with KycBridaBexActivity.
        val dataProfile = module.name ?: ""
        val title = module.title ?: ""
        val submitId = submissionId
        val status = module.status ?: ""
        val intent = Intent(this, KycBridaBexActivity::class.java)
        intent.putExtra("dataProfile", dataProfile)
        intent.putExtra("title", title)
        intent.putExtra("submitId", submitId)
        intent.putExtra("status", status)
        startActivity(intent)
    }
    override fun setSubmitEnabled(isEnabled: Boolean) {
        buttonSubmitKyc.isEnabled = isEnabled
    }

    override fun onLastLoanDetailsLoaded(data: LastLoanDetailsResponse.LastLoanDetailsData) {
        // The loaded details are cached first, so the change-limit checks read this data. Unlike
        // onResume, the loan limit is requested even when the id is missing, with "" as the id.
        preferences.setLastLoanDetails(data)
        presenter?.getLoanLimit(data.lineOfCreditApplication?.id ?: "")
    }




}
