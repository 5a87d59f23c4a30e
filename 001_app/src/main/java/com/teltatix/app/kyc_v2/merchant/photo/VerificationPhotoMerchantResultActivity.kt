/*
 * Takes a merchant verification photo with the camera and sends the result to one of several
 * destinations. onCreate reads the "moduleName", "subsid" and "typePhoto" preferences. It then
 * starts the camera, or after recreation restores the pending temp file. A successful capture
 * shows the loading container and passes the file to PhotoUtils. The use-photo button then stores
 * the encoded image as a payment or statement-letter photo, or submits it through the presenter's
 * repository. The presenter calls back through view methods such as saveKtpPhoto and closeScreen.
 * onDestroy cancels processing and clears the pending photo.
 */
package com.teltatix.app.kyc_v2.merchant.photo

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivity
import com.teltatix.app.common.PhotoUtils
import com.teltatix.app.network.model.request.KycMerchantSubmitDataRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.hilt.android.AndroidEntryPoint
import fileutil.FileNameGenerator
import imaging.ImageFileEncoder
import java.io.File
import kycmerchant.KycMerchantModuleView
import kycmerchant.KycMerchantPresenter
import kycmerchant.PhotoSubmitCallback
import kycmerchant.SubmitKycCallback
import prefs.PrefsWriter
import routing.KycRouter

@AndroidEntryPoint
class VerificationPhotoMerchantResultActivity : BaseActivity<KycMerchantPresenter>(),
    KycMerchantModuleView {
    /**
     * buttonUsePhotoClick does nothing unless hasPhoto is true and imageBase64 is non-empty; this
     * class only reads these two fields.
     */
    var hasPhoto: Boolean = false
    var imageBase64: String = ""
    lateinit var photoUtils: PhotoUtils
    /**
     * Holds the file the camera writes into. launchCamera replaces it on each launch, and
     * onSaveInstanceState keeps it across recreation.
     */
    lateinit var tempImageFile: File
    lateinit var requestManager: RequestManager

    lateinit var module: String
    lateinit var subsId: String
    lateinit var photoFrom: String
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. A cancelled or failed capture is ignored and leaves the screen
     * unchanged.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                findViewById<LinearLayout>(R.id.containerPhotoResultLoading).visibility =
                    View.VISIBLE
                photoUtils.processPhoto(tempImageFile, PhotoProcessCallback(this))
            }
        }

    override fun closeScreen() {
        finish()
    }

    /**
     * Presenter callback that marks the selfie as taken and stores the returned URL under
     * "selfieKtpPhoto"; saveKtpPhoto does the same under "ktpPhoto".
     */
    override fun saveSelfiePhoto(baseUrl: String) {
        getPreferences().setSelfieTaken(true)
        PrefsWriter.put(getPreferences().sharedPreferences, "selfieKtpPhoto", baseUrl)
    }

    override fun saveKtpPhoto(baseUrl: String) {
        getPreferences().setKtpTaken(true)
        PrefsWriter.put(getPreferences().sharedPreferences, "ktpPhoto", baseUrl)
    }

    fun buttonCloseClick(view: View) {
        finish()
    }

    fun buttonRetakeClick(view: View) {
        launchCamera()
    }

    fun buttonUsePhotoClick(view: View) {
        if (hasPhoto && imageBase64.isNotEmpty()) {
            // A null encoding ends the click silently and leaves the screen open.
            val encodedImage = ImageFileEncoder.encode(imageBase64) ?: return
            val statusS = getPreferences().sharedPreferences
                .getString("statusTakeFotoPayment", "")

            // The comparison is case-sensitive. A missing preference gives null, which never
            // equals "payment", so control falls through to the statement-letter check.
            if (statusS.equals("payment", false)) {
                getPreferences().setPaymentPhoto("data:image/jpeg;base64,$encodedImage")
                getPreferences().setPendingPhoto("")
                finish()
            } else {
                val status3 = getPreferences().sharedPreferences
                    .getString("statusTakeFotoStatementLetter", "") ?: ""
                if (status3 == "statementLetter") {
                    getPreferences().setStatementLetterPhoto("data:image/jpeg;base64,$encodedImage")
                    getPreferences().clearStatementLetterStatus()
                    finish()
                } else {
                    // Every other flow submits a one-entry map keyed by the "fieldName"
                    // preference, with the image as a JPEG data URI.
                    val listKyc = HashMap<String, String>()
                    val field =
                        getPreferences().sharedPreferences.getString("fieldName", "")
                            ?: ""

                    listKyc[field] =
                        "data:image/jpeg;base64,$encodedImage"

                    // Stores the raw imageBase64, not the data-URI form that goes into the map.
                    getPreferences().setUploadedPhoto(imageBase64)

                    // A "typePhoto" of "1" sends the map with subsId and module through
                    // submitKycMerchantData, and every other value uses submitKycMerchantPhoto.
                    // Both paths add the returned subscription to the presenter's disposables.
                    // With no presenter, nothing is sent and no loading is shown.
                    if (photoFrom == "1") {
                        presenter?.let {
                            it.view.showLoading()

                            val requestData = KycMerchantSubmitDataRequest(listKyc)
                            val submission = it.repository.submitKycMerchantData(
                                requestData,
                                subsId,
                                module,
                                SubmitKycCallback(it)
                            )
                            it.disposables.add(submission)
                        }
                    } else {
                        presenter?.let {
                            it.view.showLoading()
                            val submission =
                                it.repository.submitKycMerchantPhoto(
                                    listKyc,
                                    PhotoSubmitCallback(it, listKyc)
                                )
                            it.disposables.add(submission)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = KycMerchantPresenter(getApiService(), this)

        setContentView(R.layout.activity_verification_photo_result)

        requestManager = Glide.with(this)

        photoUtils = PhotoUtils(this)

        module = getPreferences().sharedPreferences.getString("moduleName", "").toString()
        subsId = getPreferences().sharedPreferences.getString("subsid", "").toString()
        photoFrom = getPreferences().sharedPreferences.getString("typePhoto", "").toString()

        // On recreation the camera is not relaunched; the pending capture target is restored instead.
        val savedTempPath = savedInstanceState?.getString("tempImageFile")
        if (savedTempPath != null) {
            tempImageFile = File(savedTempPath)
        } else {
            launchCamera()
        }
        intent.getStringExtra("repayment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an uninitialized lateinit throws, so the path is saved only after a temp file
        // has been assigned.
        if (::tempImageFile.isInitialized) {
            outState.putString("tempImageFile", tempImageFile.absolutePath)
        }
    }

    override fun onDestroy() {
        // Stops any running photo processing and detaches the presenter. The pending photo
        // preference is cleared on every destroy, whichever branch closed the screen.
        photoUtils.disposable?.dispose()
        presenter?.detach()
        getPreferences().setPendingPhoto("")
        super.onDestroy()
    }

    fun launchCamera() {
        // Each launch creates a new file, so a retake never writes over the previous capture; the
        // previous file is deleted first. createTempFile throws if the generated prefix is shorter
        // than three characters.
        if (::tempImageFile.isInitialized) tempImageFile.delete()
        tempImageFile = File.createTempFile(FileNameGenerator.generate(), ".jpg", filesDir)

        // Without permission, only the request is made and the camera is not opened, although the
        // new temp file already exists. A null camera intent also launches nothing.
        if (hasCameraPermission()) {
            KycRouter.createCameraIntent(this, tempImageFile)?.let {
                cameraLauncher.launch(it)
            }
        } else {
            requestCameraPermission(this)
        }
    }
}
