/*
 * Builds and submits a loan request from three inputs: an amount typed into
 * et_enter_loan_request_amount, receipt photos taken in ReceiptPhotoUploadResultActivity, and a
 * tenor picked in TenorAdapter. Intent extras seed the supplier name, the transaction number and
 * the approved tenor, and on resubmission they also prefill the previous amount. The camera
 * permission is checked before the photo screen opens. Photos come back through onActivityResult
 * and are stored as base64 data URIs in photoBase64s. LastLoanPresenter is created in onCreate; it
 * feeds tenor options back through showSubmissionConfig and the created transaction through
 * showLastLoanTransaction, which forwards the recap to LoanConfirmationActivity.
 */
package com.teltatix.app.stilib.ui.activity.transaction.receipt

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Selection
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.PhotosParcelable
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import loan.receipt.HiltReceiptUploadBase
import loan.receipt.LastLoanPresenter
import loan.receipt.LastLoanView
import loan.receipt.LoanAmountTextWatcher
import loan.receipt.ReceiptUploadDialogClickListener
import loan.receipt.TenorAdapter
import app.format.CurrencyFormatter


/** Views the synthetic import gave. */
private val ReceiptUploadActivity.button_submit_photo: AppCompatButton get() = findViewById(R.id.button_submit_photo)
private val ReceiptUploadActivity.et_enter_loan_request_amount: EditText get() = findViewById(R.id.et_enter_loan_request_amount)
private val ReceiptUploadActivity.iv_add_photo_receipt: ImageView get() = findViewById(R.id.iv_add_photo_receipt)
private val ReceiptUploadActivity.ll_upload_photo: LinearLayout get() = findViewById(R.id.ll_upload_photo)
private val ReceiptUploadActivity.tenor_rv: RecyclerView get() = findViewById(R.id.tenor_rv)
private val ReceiptUploadActivity.tv_supplier_name: TextView get() = findViewById(R.id.tv_supplier_name)

@AndroidEntryPoint
class ReceiptUploadActivity : HiltReceiptUploadBase<LastLoanPresenter>(), LastLoanView, TenorAdapter.TenorListener {

    lateinit var tenorInstallmentAdapter: TenorAdapter
    @JvmField var selectedTenorIndex: Int? = 0
    // This is the tenor value that gets posted; it stays empty until onTenorSelected runs.
    @JvmField var selectedTenorLabel: String = ""
    // Comes from the intent extra and is later replaced by the server response; it is passed to
    // the presenter as is, null included.
    @JvmField var trxNumber: String? = null
    // A value of 0 means no day tenor was parsed, and the submit click then sends
    // selectedTenorLabel instead.
    @JvmField var approvedTenorDays: Int = 0
    var facilityType: String = ""
    var isAgreementChecked = false
    var isPhotoUploaded = false
    var isTenorSelected = false
    @JvmField var creditLimit: Double = 0.0
    // Only appended to in onActivityResult, so a second successful photo result adds to the
    // earlier entries instead of replacing them.
    @JvmField var photoBase64s: Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LastLoanPresenter(apiService, this)
        setContentView(R.layout.activity_shop_now)

        setActionBarTitle("Transaksi Awan Tempo")
        enableHomeAsUp()

        tv_supplier_name.text = intent.getStringExtra("supplierName")

        CurrencyFormatter.formatCurrency(intent.getDoubleExtra("creditLimit", 0.0))

        if (intent.hasExtra(TRANSACTION_NUMBER)) {
            trxNumber = intent.getStringExtra(TRANSACTION_NUMBER)
        }

        // Parse approvedTenor for day value
        val approvedTenor = intent.getStringExtra("approvedTenor")
        // Takes the text before ":d" as a number: "30:d" splits into ["30", ""] and gives 30,
        // while "3:m" has no ":d", stays whole, fails toIntOrNull and gives 0; a missing extra
        // also gives 0.
        approvedTenorDays = approvedTenor?.split(":d")?.firstOrNull()?.toIntOrNull() ?: 0

        // Parse approvedTenor for month value
        if (approvedTenor != null) {
            val months = approvedTenor.split(":m").firstOrNull()?.toIntOrNull() ?: 0
        }

        // On resubmission the red border flags the photo area, and the earlier amount is shown
        // again in currency format.
        if (intent.getBooleanExtra("resubmission_needed", false)) {
            ll_upload_photo.background = AppCompatResources.getDrawable(this, R.drawable.shape_rounded_red_border_white_inside)
            if (intent.hasExtra("trxAmount")) {
                val resubmissionAmount = CurrencyFormatter.formatCurrency(intent.getDoubleExtra("trxAmount", 0.0))
                et_enter_loan_request_amount.setText(resubmissionAmount)
            }
        }

        button_submit_photo.setOnClickListener {
            val loanRequestAmount = et_enter_loan_request_amount.text.toString()
            // Sends the raw text of the amount field, including its currency formatting, together
            // with every encoded photo gathered so far.
            presenter?.postLastLoanTransaction(
                trxNumber,
                loanRequestAmount,
                photoBase64s,
                // Only send the selected tenor when no day tenor was approved
                if (approvedTenorDays == 0) selectedTenorLabel else ""
            )
        }
        ll_upload_photo.setOnClickListener {
            // The photo screen opens only with the CAMERA permission; otherwise the request result
            // comes back to onRequestPermissionsResult.
            if (hasCameraPermission()) launchPhotoUpload() else requestCameraPermission()
        }

        val editable = et_enter_loan_request_amount.text
        val editableLength = et_enter_loan_request_amount.text?.length ?: 0
        // Puts the cursor after any prefilled amount.
        Selection.setSelection(editable, editableLength)
        // Attached after the resubmission setText, so the prefill does not trigger the watcher.
        et_enter_loan_request_amount.addTextChangedListener(LoanAmountTextWatcher(this))

        // Check if facilityType is passed
        if (intent.hasExtra("facilityType")) {
            facilityType = intent.getStringExtra("facilityType") ?: ""
        }

        // Load the submission config of the member's credit line
        presenter?.getSubmissionConfig()

        // Setup tenor installment selection
        tenorInstallmentAdapter = TenorAdapter(this, this)

        // showSubmissionConfig writes to tenorInstallmentAdapter, so this relies on the config
        // response arriving after onCreate has assigned the adapter.
        tenor_rv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = tenorInstallmentAdapter
        }
    }

    fun launchPhotoUpload() {
        val intent = Intent(this, ReceiptPhotoUploadResultActivity::class.java)
        // The result returns to onActivityResult under REQUEST_UPLOAD_PHOTO.
        startActivityForResult(intent, REQUEST_UPLOAD_PHOTO)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 13 is handled here; any other code goes to super.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (allGranted(grantResults)) {
                launchPhotoUpload()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                val message = getString(R.string.message_force_permission)
                val buttonText = getString(R.string.allow)
                showAlertDialog(
                    message = message,
                    positiveButton = buttonText,
                    listener = ReceiptUploadDialogClickListener(this)
                )
            } else {
                // The system would show a rationale here, so the permission is simply asked for
                // again.
                requestCameraPermission()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_UPLOAD_PHOTO -> {
                // Cancelling the photo screen leaves this screen as it was.
                if (resultCode == Activity.RESULT_OK) {

                    // The gray border replaces the red resubmission border once photos are in.
                    ll_upload_photo.background = AppCompatResources.getDrawable(this, R.drawable.shape_rounded_gray_border_gray)
                    isPhotoUploaded = true
                    updateSubmitButtonState()

                    // Read under the key "multipleImageOPath"; a missing extra or missing photos
                    // skips the loop and leaves photoBase64s as it was.
                    val photosParcelable = data?.getParcelableExtra<PhotosParcelable>("multipleImageOPath")
                    photosParcelable?.photos?.indices?.forEach { index ->
                        val photo = "data:image/jpeg;base64," + CurrencyFormatter.toBase64(
                            photosParcelable?.photos!![index])
                        // Each += builds a new array one entry longer, so two photos yield two
                        // "data:image/jpeg;base64," strings in their original order.
                        photoBase64s += photo
                    }
                    Glide.with(this)
                        .load(R.drawable.ic_checklist_round)
                        .placeholder(R.drawable.ic_checklist_round)
                        .centerCrop()
                        .dontAnimate()
                        .into(iv_add_photo_receipt)

                    // Disabling the icon does not disable ll_upload_photo, which holds the click
                    // listener.
                    iv_add_photo_receipt.isEnabled = false
                }
            }
            REQUEST_CAMERA_PERMISSION_CODE -> {
                // Runs on return from an activity started with REQUEST_CAMERA_PERMISSION_CODE and
                // checks the permission again.
                if (hasCameraPermission()) {
                    // Permission granted, proceed with photo upload
                    launchPhotoUpload()
                } else {
                    // Permission not granted, request it
                    requestCameraPermission()
                }
            }
        }
        // super runs after this handling for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showLastLoanTransaction(lastLoanTransactionResponse: LastLoanTransactionResponse) {
        val trxDate = lastLoanTransactionResponse.data?.transactionRecap?.trxDate
        val dueDate = lastLoanTransactionResponse.data?.transactionRecap?.dueDate
        val trxAmount = lastLoanTransactionResponse.data?.transactionRecap?.trxAmount
        val adminFee = lastLoanTransactionResponse.data?.transactionRecap?.adminFee
        val totalAmount = lastLoanTransactionResponse.data?.transactionRecap?.totalAmount
        // Kept in the field, so any later submit from this screen posts this transaction number.
        trxNumber = lastLoanTransactionResponse.data?.trxNumber

        val supplierId = lastLoanTransactionResponse.data?.supplierId
        val supplierName = lastLoanTransactionResponse.data?.supplierName
        val loanDocumentUrl = lastLoanTransactionResponse.data?.transactionRecap?.loanDocumentUrl

        // Navigate to confirmation screen
        val intent = Intent(this, LoanConfirmationActivity::class.java)
        intent.putExtra("trxDate", trxDate)
        intent.putExtra("dueDate", dueDate)
        intent.putExtra("trxAmount", trxAmount)
        intent.putExtra("adminFee", adminFee)
        intent.putExtra("totalAmount", totalAmount)
        intent.putExtra("trxNumber", trxNumber)
        intent.putExtra("supplierId", supplierId)
        intent.putExtra("supplierName", supplierName)
        intent.putExtra("loanDocumentUrl", loanDocumentUrl)
        intent.putExtra("cashbackAmount", lastLoanTransactionResponse.data?.transactionRecap?.cashbackAmount)
        intent.putExtra("bankName", lastLoanTransactionResponse.data?.transactionRecap?.bankName)
        intent.putExtra("accountNumber", lastLoanTransactionResponse.data?.transactionRecap?.accountNumber)
        intent.putExtra("loanApplicationNumber", lastLoanTransactionResponse.data?.loanApplicationNumber)
        startActivity(intent)
    }

    // The amount check compares strings character by character: "Rp 50.000" passes because '5'
    // sorts after '1', "Rp 10" passes because "Rp 1" is its prefix, and "Rp 0" fails.
    fun updateSubmitButtonState() {
        // Enable the button only when all conditions are met
        button_submit_photo.isEnabled =
                isPhotoUploaded &&
                isAgreementChecked &&
                isTenorSelected &&
                et_enter_loan_request_amount.text.toString().compareTo("Rp 1") >= 0
    }

    // Every selection re-evaluates the submit button, because picking a tenor can be the last
    // condition to be met.
    override fun onTenorSelected(position: Int, tenor: String) {
        selectedTenorIndex = position
        selectedTenorLabel = tenor
        isTenorSelected = true
        updateSubmitButtonState()
    }

    override fun showSubmissionConfig(config: SubmissionConfigResponse.SubmissionConfig) {
        // The tenor list shown comes only from config.tenorVariants.
        tenorInstallmentAdapter.setTenors(config.tenorVariants)
    }

    override fun onCustomTenorRequested() {
        // Redraws the rows so the adapter's selection state is shown again.
        tenorInstallmentAdapter.notifyDataSetChanged()
    }

    // selectedPosition is read through the TenorAdapter class rather than an instance, so it
    // outlives this screen; resetting it here keeps the next screen from showing the old choice.
    override fun onDestroy() {
        presenter?.dispose()
        // Reset the selected position
        TenorAdapter.selectedPosition = RecyclerView.NO_POSITION
        super.onDestroy()
    }

    companion object {
        /**
         * Both activity request codes are dispatched in onActivityResult; code 13 belongs to
         * onRequestPermissionsResult.
         */
        private const val REQUEST_UPLOAD_PHOTO = 7231
        private const val REQUEST_CAMERA_PERMISSION_CODE = 2143
        private const val CAMERA_PERMISSION_REQUEST_CODE = 13
        /**
         * The extra key read in onCreate; the same literal is used for trxNumber when opening
         * LoanConfirmationActivity.
         */
        private const val TRANSACTION_NUMBER = "trxNumber"
    }
}
