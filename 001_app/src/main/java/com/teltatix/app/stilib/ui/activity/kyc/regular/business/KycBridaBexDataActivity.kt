/*
 * Drives a KYC payment-data verification screen for a loan draft. onResume fetches the last loan
 * details and the KYC modules through the presenter. showLastLoan chains a loan-limit request,
 * showDraft fills the supplier and amount fields, and showKycModule refills the module list and
 * enables or disables submit. Tapping a module opens its form under the stored submissionId, and a
 * successful submission is tracked before the screen closes. Every request's disposable is added
 * to the presenter's disposables.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.business

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.image.Navigator
import app.kyc2.DraftLoadCallback
import app.kyc2.KycBridaBexHiltBase
import app.kyc2.KycFormIdCallback
import app.kyc2.KycModuleAdapter
import app.kyc2.KycPresenter
import app.kyc2.KycScreenView
import app.kyc2.KycSubmissionCallback
import app.kyc2.LastLoanCallback
import app.salesrecord.DispatchClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitRequest
import com.teltatix.app.stilib.data.model.response.AwanKycResponse
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import dagger.hilt.android.AndroidEntryPoint
import analytics.mixpanel
import android.widget.Button
import android.widget.TextView
import app.format.CurrencyFormatter
import java.util.UUID

/**
 * Lists the KYC modules of a submission (creating the merchant form when there is none), shows
 * the draft loan details and submits the application.
 */
@AndroidEntryPoint
class KycBridaBexDataActivity : KycBridaBexHiltBase<KycPresenter>(), KycScreenView, KycModuleAdapter.KycModuleClickListener {

    private lateinit var merchantDataAdapter: KycModuleAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Set from each loaded module; a missing id becomes an empty string, which onModuleClick then
     * passes to the form.
     */
    var submissionId: String = ""
    var amountRequested: Double? = 0.0
    var tenorRequested: Int = 0
    var facilityType: String = ""
    var salesCode: String = ""
    var internalId: String = ""
    var applicationType: String = ""
    var draftId: String = ""
    private var referenceCode: String = ""
    var billingCycleRequested: String = ""

    override fun showKycModule(kycModule: AwanKycResponse.KycModule) {
        // Any status other than exactly "INCOMPLETE", null included, enables the submit button
        // through the presenter's view.
        if (kycModule.status == "INCOMPLETE") {
            presenter?.view?.showValidationResult(false)
        } else {
            presenter?.view?.showValidationResult(true)
        }

        submissionId = kycModule.submissionId ?: ""
        preferences.setSubmissionId(submissionId)
        kycModule.type

        // A null module list leaves the adapter unchanged; otherwise the adapter is emptied and
        // then given a new mutable copy of the list.
        if (kycModule.modules != null) {
            merchantDataAdapter.modules = mutableListOf()
            merchantDataAdapter.notifyDataSetChanged()

            kycModule.modules?.let {
                merchantDataAdapter.modules = it.toMutableList()
            }

            merchantDataAdapter.notifyDataSetChanged()
        }
    }

    override fun showApplicationSubmitted() {
        // The event names one journey and carries the merchant id and GA id; the dialog is
        // dismissed and the screen closed only after tracking.
        val listTemp = ArrayList<String>()
        listTemp.clear()
        listTemp.add("bridabex_onboarding")
        eventTracker.trackEvent(
            EventTrackerModel(
                eventName = "Clicked Send Submission",
                journey = listTemp,
                properties = EventTrackerModel.Properties(
                    preferences.getLoginMerchantId(),
                    null,
                    preferences.getGaId()
                ),
                result = "success"
            )
        )
        dismissProgressDialog()
        finish()
    }

    override fun showKycForm() {
        // With no submission yet, one is created at a new id; the modules are loaded after it.
        val uniqueId = (UUID.randomUUID()).toString()
        presenter?.let {
            val request = KycMerchantSubmitRequest("bridaBexNonLoyalv1.1", emptyList())
            // Sent with the fixed form name and no entries; the returned disposable joins the
            // presenter's others.
            val response = it.api.createKycMerchantForm(uniqueId, request, KycFormIdCallback(it))
            it.disposables.add(response)
        }
    }

    override fun showValidationResult(valid: Boolean) {
        findViewById<Button>(R.id.buttonSubmitKyc).isEnabled = valid
    }

    override fun showLastLoan(data: LastLoanDetailsResponse.LastLoanDetailsData) {
        val limitLoanId = data.lineOfCreditApplication?.id

        presenter?.let {
            // A missing application id gives the string "null", since toString is called on a
            // nullable value.
            val id = limitLoanId.toString()
            it.view.showProgress()
            val response = it.api.getLoanLimit(DraftLoadCallback(it), id, "VERFICATION_PAYMENTDATA")
            it.disposables.add(response)
        }
    }

    /**
     * Null name, title or status go to the form as empty strings.
     */
    override fun onModuleClick(kycMerchantModule: AwanKycResponse.KycMerchantModule) {
        val intent = Navigator.createIntentKycForm(
            this,
            kycMerchantModule.name ?: "",
            kycMerchantModule.title ?: "",
            submissionId,
            kycMerchantModule.status ?: ""
        )
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built before any view setup; every request goes through it, so nothing is fetched if it
        // is null.
        presenter = KycPresenter(preferences, apiService, this)

        setContentView(R.layout.activity_merchant_kyc)
        enableHomeAsUp()
        setActionBarTitle("Verifikasi Payment Data")

        findViewById<View>(R.id.text_title_data_apply).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_limit).visibility = View.VISIBLE
        val listModuleKyc = findViewById<RecyclerView>(R.id.listModuleKyc)

        // Set here, before onResume sends any request, because showKycModule uses the lateinit
        // adapter.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        listModuleKyc.layoutManager = linearLayoutManager
        merchantDataAdapter = KycModuleAdapter(this, this)
        listModuleKyc.adapter = merchantDataAdapter

        // Whether this button is enabled is decided by showValidationResult; a tap submits the
        // application and closes the screen.
        findViewById<Button>(R.id.buttonSubmitKyc).setOnClickListener(DispatchClickListener(1, this))

        findViewById<View>(R.id.change_limit_button).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // MixpanelEventBlock flushes queued events; the presenter is disposed before the
        // superclass teardown.
        mixpanel(MixpanelEventBlock)
        presenter?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Both requests are sent again on each resume, for example after returning from a module
        // form; only the first shows the progress dialog.
        presenter?.let {
            it.view.showProgress()
            it.disposables.add(it.api.getLastLoanDetails(LastLoanCallback(it)))
        }
        presenter?.let {
            it.disposables.add(it.api.getKycMerchantModule("880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5", KycSubmissionCallback(it)))
        }
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any soft keyboard still open on this window when the screen comes back.
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    @SuppressLint("SetTextI18n")
    override fun showDraft(draft: DraftOriginationBridaBexResponse) {
        // Missing draft values become the text "null" through toString, except amountRequested,
        // which stays null, and tenorRequested, which falls back to 0.
        facilityType = draft.data?.facilityType.toString()
        applicationType = draft.data?.applicationType.toString()
        draftId = draft.data?.id.toString()
        amountRequested = draft.data?.fields?.amountRequested
        tenorRequested = draft.data?.fields?.tenorRequested ?: 0
        billingCycleRequested = draft.data?.fields?.billingCycleRequested.toString()
        salesCode = draft.data?.salesCode.toString()
        internalId = draft.data?.internalId.toString()

        findViewById<TextView>(R.id.text_supplier_name).text = this.getString(R.string.text_supplier) + draft.data?.supplierName
        // The amount is truncated toward zero before formatting, e.g. 1500000.75 becomes
        // "1500000"; a missing amount passes the text "null" to the formatter.
        findViewById<TextView>(R.id.text_amount_requested).text = CurrencyFormatter.format(draft.data?.fields?.amountRequested?.toInt().toString())
    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    override fun showProgress() {
        showProgressDialog()
    }

}
