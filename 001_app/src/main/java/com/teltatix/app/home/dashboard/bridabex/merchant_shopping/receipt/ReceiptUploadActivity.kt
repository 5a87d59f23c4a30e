/*
 * Lets the user enter a shop transaction amount, choose a tenor and attach receipt photos, then
 * submits it through ReceiptUploadPresenter. onCreate reads the approved tenor, credit limit and
 * transaction extras, then wires the amount field, photo picker and tenor list. Taps on the photo
 * area, permission results and activity results all lead to ReceiptPhotoUploadResultActivity
 * (request 7231). Its result appends base64 images. The tenor callback, the photo result and
 * updateSubmitButton together control whether submitting is enabled. onSubmitClicked checks the
 * selected tenor against the approved one before calling submitShop.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.receipt

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Selection
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.home.dashboard.bridabex.merchant_shopping.loan_confirmation.LoanConfirmationActivity
import com.teltatix.app.network.model.request.LoanTransactionShop
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.SubmissionConfigResponse
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import formatting.thousands
import imaging.ImageFileEncoder
import org.json.JSONArray
import org.json.JSONObject
import receiptupload.AmountTextWatcher
import receiptupload.BaseMvpActivity
import receiptupload.MultipleImagePaths
import receiptupload.PermissionSettingsListener
import receiptupload.ReceiptUploadPresenter
import receiptupload.ReceiptUploadView
import receiptupload.TenorInstallmentAdapter

@AndroidEntryPoint
class ReceiptUploadActivity : BaseMvpActivity<ReceiptUploadPresenter>(),
    ReceiptUploadView,
    TenorInstallmentAdapter.TenorInstallmentListener {

    var trxNumber: String? = null
    /**
     * Holds JPEG data URIs, one per returned image path, sent with the transaction. Each photo
     * result appends to it and nothing here clears it.
     */
    var base64Images = arrayOf<String>()
    /**
     * Number parsed from the "approvedTenor" extra; its unit, d or m, is read again from the same
     * extra in onSubmitClicked.
     */
    var requestedTenorDays = 0
    lateinit var tenorInstallmentAdapter: TenorInstallmentAdapter
    /**
     * Index passed by the adapter's onTenorSelected; sent as-is in LoanTransactionShop.
     */
    var selectedTenor: Int? = 0
    /**
     * Parsed as a number, a colon and a unit letter, as in "2:m"; it stays "" until a tenor is
     * chosen.
     */
    var tenorLabel: String? = ""
    /**
     * This and the next two flags must all be true, with a valid amount, before updateSubmitButton
     * enables the button.
     */
    var isTermAndConditionCheckboxChecked = false
    var isReceiptPhotoProvided = false
    var isTenorSelected = false
    var loanAmount = 0.0
    var facilityType: String = ""

    fun onSubmitClicked() {
        // Expects text such as "Rp 1.500.000". Dots are removed, giving "Rp 1500000", and the
        // split on "Rp " gives ["", "1500000"], so index 1 is 1500000.0. Text without "Rp " has no
        // index 1.
        val inputAmountTextBox = findViewById<AppCompatEditText>(R.id.et_enter_loan_request_amount).text.toString()
        val noCommaString = inputAmountTextBox.replace(".", "", false)
        val strippedAmount = noCommaString.split("Rp ")
        loanAmount = strippedAmount[1].toDouble()
        var approvedTenorMonth = 0
        // For "30:d" this is "d". A missing extra leaves it null, so neither "m" branch matches.
        var approvedPeriodType = intent.getStringExtra("approvedTenor")?.split(":")?.get(1)
        var tenorPeriodType = tenorLabel?.split(":")?.get(1)
        // Splitting on either suffix keeps the number: "2:m" gives ["2", ""], so the value is 2.
        approvedTenorMonth = tenorLabel?.split(":d", ":m")?.get(0)?.toInt() ?: 0
        if (approvedPeriodType == "m" && tenorPeriodType == "m") {
            // Both values are months here, so each is scaled by 30 before the comparison.
            if (requestedTenorDays * 30 > approvedTenorMonth * 30) {
                showAlertDialog(
                    "Invalid Tenor",
                    "Can not be less than approved"
                )
            } else {
                submitShop()
            }
        } else {
            // Each side becomes days only when its own unit is months. With approvedTenor "30:d"
            // and tenorLabel "2:m", the comparison is 30 > 60, which is false, so submitShop runs.
            if ((if (approvedPeriodType == "m") requestedTenorDays * 30 else requestedTenorDays) > (if (tenorPeriodType == "m") approvedTenorMonth * 30 else approvedTenorMonth)) {
                showAlertDialog(
                    "Invalid Tenor",
                    "Can not be less than approved"
                )
            } else {
                submitShop()
            }
        }

        // Runs after the tenor check whether the dialog was shown or submitShop was called, so it
        // reports the parsed amount and the current tenor label either way.
        this.mixpanel {
            val eventList = JSONArray()
            eventList.put("bridabex_journey")
            val eventProperties = JSONObject()
            eventProperties.put("journey", eventList)
            eventProperties.put(
                "helped_by_sales",
                findViewById<CheckBox>(R.id.sales_help_cb).isChecked
            )
            eventProperties.put("amount", loanAmount)
            eventProperties.put("tenor", tenorLabel)
            eventProperties.put("gaid", preferences.getAdvertisingId())
            g(preferences.getUserId())
            k("Clicked Continue BridaBex", eventProperties)
        }

    }

    private fun submitShop() {
        // The checkbox is read at submit time, so a change made after the tenor check still
        // counts.
        val isHelpByTeamChecked = findViewById<CheckBox>(R.id.sales_help_cb).isChecked
        val loanTransaction = LoanTransactionShop(
            base64Images,
            loanAmount,
            tenorLabel,
            selectedTenor,
            trxNumber,
            isHelpByTeamChecked
        )
        // With no presenter attached, nothing is sent.
        presenter?.submitLoanTransaction(loanTransaction)
    }

    fun updateSubmitButton() {
        // The amount is compared as a string, not as a number. "Rp 0" sorts below "Rp 1" and
        // fails, and "Rp " alone is a shorter prefix and fails. "Rp 10" and "Rp 9" both pass.
        findViewById<AppCompatButton>(R.id.button_submit_photo).isEnabled = isTermAndConditionCheckboxChecked &&
                isTenorSelected &&
                isReceiptPhotoProvided &&
                amountEditText().text.toString().compareTo("Rp 1") >= 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before the layout is set and before loadSubmissionConfig is
        // called later in onCreate.
        presenter = ReceiptUploadPresenter(getApiService(), this)
        setContentView(R.layout.activity_shop_now)

        setToolbarTitle("Transaksi Awan Tempo")
        showToolbarBackButton(true)

        findViewById<AppCompatTextView>(R.id.tv_supplier_name).text =
            intent.getStringExtra("supplierName")

        val creditLimit = intent.getDoubleExtra("creditLimit", 0.0)
        // Formatted but never shown in this method.
        val creditLimitString = creditLimit.thousands()

        if (intent.hasExtra("trxNumber")) {
            trxNumber = intent.getStringExtra("trxNumber")
        }

        // A day-based approved tenor parses first. "30:d" gives 30, but "3:m" stays "3:m" after
        // that split, so the month split is used instead and gives 3. Otherwise the value is 0.
        requestedTenorDays =
            intent.getStringExtra("approvedTenor")?.split(":d")?.let { it[0].toIntOrNull() }
                ?: intent.getStringExtra("approvedTenor")?.split(":m")?.let { it[0].toIntOrNull() } ?: 0

        // On resubmission the photo area gets a red border, and the earlier amount is prefilled
        // when one was passed.
        if (intent.getBooleanExtra("resubmission_needed", false)) {
            findViewById<LinearLayout>(R.id.ll_upload_photo).background =
                AppCompatResources.getDrawable(this, R.drawable.shape_rounded_red_border_white_inside)

            if (intent.hasExtra("trxAmount")) {
                val trxAmount = intent.getDoubleExtra("trxAmount", 0.0)
                val trxAmountStringFormat = trxAmount.thousands()
                // AmountTextWatcher is attached only later, so this prefilled text does not pass
                // through it.
                amountEditText().setText(trxAmountStringFormat)
            }
        }

        findViewById<AppCompatButton>(R.id.button_submit_photo).setOnClickListener {
            onSubmitClicked()
        }
        findViewById<LinearLayout>(R.id.ll_upload_photo).setOnClickListener {
            if (hasCameraPermission()) {
                // The result comes back to onActivityResult under 7231.
                startActivityForResult(Intent(this, ReceiptPhotoUploadResultActivity::class.java), 7231)
            } else {
                requestCameraPermission()
            }
        }

        // Moves the cursor to the end of any prefilled amount.
        Selection.setSelection(amountEditText().text, amountEditText().text?.length ?: 0)
        amountEditText().addTextChangedListener(AmountTextWatcher(this))

        if (intent.hasExtra("facilityType")) {
            facilityType = intent?.getStringExtra("facilityType") ?: ""
        }

        // Sent with "" when no facilityType extra was given.
        presenter?.loadSubmissionConfig(facilityType)

        // The adapter reports taps back to this activity through onTenorSelected.
        tenorInstallmentAdapter = TenorInstallmentAdapter(
            this,
            this
        )

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )

        findViewById<RecyclerView>(R.id.tenor_rv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.tenor_rv).adapter = tenorInstallmentAdapter
    }

    override fun onDestroy() {
        presenter?.detachView()
        // The adapter is lateinit and is assigned at the end of onCreate.
        tenorInstallmentAdapter.resetSelection()
        super.onDestroy()
    }

    private fun amountEditText(): AppCompatEditText {
        return findViewById(R.id.et_enter_loan_request_amount)
    }

    override fun showTenorVariants(config: SubmissionConfigResponse.SubmissionConfig) {
        // The adapter is only given the items here. Redrawing happens when refreshTenorList calls
        // notifyDataSetChanged.
        tenorInstallmentAdapter.setItems(config.tenorVariants)
    }

    override fun onTenorSelected(index: Int, tenor: String) {
        selectedTenor = index
        tenorLabel = tenor
        // Choosing a tenor sets this flag and immediately re-evaluates the submit button.
        isTenorSelected = true
        updateSubmitButton()
    }

    override fun refreshTenorList() {
        tenorInstallmentAdapter.notifyDataSetChanged()
    }

    override fun openLoanConfirmation(response: LastLoanTransactionResponse) {
        // Every field is read null-safely, so a response without data still opens the confirmation
        // screen with null extras.
        val transactionObj = response.data

        val trxDate = transactionObj?.transactionRecap?.trxDate
        val dueDate = transactionObj?.transactionRecap?.dueDate
        val trxAmount = transactionObj?.transactionRecap?.trxAmount
        val adminFee = transactionObj?.transactionRecap?.adminFee
        val totalAmount = transactionObj?.transactionRecap?.totalAmount
        // This overwrites the trxNumber that came in with the intent.
        trxNumber = transactionObj?.trxNumber
        val supplierId = transactionObj?.supplierId
        val supplierName = transactionObj?.supplierName

        val loanFileUrl = transactionObj?.transactionRecap?.loanDocumentUrl
        val bankName = transactionObj?.transactionRecap?.bankName
        val bankAccountNumber = transactionObj?.transactionRecap?.accountNumber
        // Holds loanApplicationNumber and is sent under that key.
        val bankAccountName = transactionObj?.loanApplicationNumber
        val nextIntent = Intent(
            this, LoanConfirmationActivity::class.java
        )
        nextIntent.putExtra("trxDate", trxDate)
        nextIntent.putExtra("dueDate", dueDate)
        nextIntent.putExtra("trxAmount", trxAmount)
        nextIntent.putExtra("adminFee", adminFee)
        nextIntent.putExtra("totalAmount", totalAmount)
        nextIntent.putExtra("trxNumber", trxNumber)
        nextIntent.putExtra("supplierId", supplierId)
        nextIntent.putExtra("supplierName", supplierName)
        nextIntent.putExtra("loanDocumentUrl", loanFileUrl)
        nextIntent.putExtra(
            "cashbackAmount",
            transactionObj?.transactionRecap?.cashbackAmount
        )
        nextIntent.putExtra("bankName", bankName)
        nextIntent.putExtra("accountNumber", bankAccountNumber)
        nextIntent.putExtra("loanApplicationNumber", bankAccountName)
        startActivity(nextIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Re-checks the camera permission on return and then follows the same path as tapping
            // the photo area.
            2143 -> {
                if (hasCameraPermission()) {
                    startActivityForResult(Intent(this, ReceiptPhotoUploadResultActivity::class.java), 7231)
                } else {
                    requestCameraPermission()
                }
            }

            7231 -> {
                // Cancelling the photo screen leaves this screen as it was.
                if (resultCode == Activity.RESULT_OK) {
                    findViewById<LinearLayout>(R.id.ll_upload_photo).background =
                        AppCompatResources.getDrawable(this, R.drawable.shape_rounded_gray_border_gray)
                    isReceiptPhotoProvided = true
                    updateSubmitButton()

                    // Each path is encoded and appended to base64Images, so images from earlier
                    // results are kept alongside the new ones.
                    val images =
                        data?.getParcelableExtra<MultipleImagePaths>("multipleImageOPath")
                    images?.paths?.forEach {
                        val imgBase64 = "data:image/jpeg;base64," + ImageFileEncoder.encode(it).toString()
                        base64Images += imgBase64
                    }
                    com.bumptech.glide.b_2.c(this)
                        .h(this)
                        .k(R.drawable.ic_add_photo_done)
                        .j(R.drawable.ic_add_photo_done)
                        .e()
                        .f()
                        .u(findViewById<AppCompatImageView>(R.id.iv_add_photo_receipt))

                    // Disables the image view once a photo result has been accepted.
                    findViewById<AppCompatImageView>(R.id.iv_add_photo_receipt).isEnabled = false
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            13 -> {
                // If permission was granted, the photo screen opens directly.
                if (allPermissionsGranted(grantResults)) {
                    startActivityForResult(Intent(this, ReceiptPhotoUploadResultActivity::class.java), 7231)
                } else {
                    // After a denial, a false rationale flag usually means the system will not
                    // show the prompt again. So a dialog points to PermissionSettingsListener
                    // instead of asking again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        showAlertDialog(
                            message = getString(R.string.message_force_permission),
                            positiveText = getString(R.string.allow),
                            onPositiveClick = PermissionSettingsListener(this)
                        )
                    } else {
                        // When a rationale may still be shown, the permission request is simply
                        // repeated.
                        requestCameraPermission()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        const val RESULT_NONE = 0x0
    }

}
