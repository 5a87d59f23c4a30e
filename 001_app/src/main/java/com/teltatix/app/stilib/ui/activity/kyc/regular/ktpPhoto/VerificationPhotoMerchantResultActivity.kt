/*
 * Captures a photo with the camera, shows its compressed result, and hands the image on as a JPEG
 * data URL. The camera opens from onCreate into a temp file in filesDir. The capture result goes
 * to PhotoResultCallback, while PhotoResultListener receives the compression outcome, shows the
 * image and records photoPath and isPhotoReady. On Use Photo the file is base64-encoded and routed
 * by shared-preference flags: it is stored locally for a payment or statement-letter photo, or
 * otherwise uploaded through the presenter, whose replies return through placeKtpUrl,
 * placeSelfieUrl and removeScreen.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.teltatix.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseActivity
import app.format.CurrencyFormatter
import app.image.ImageCompressor
import app.image.Navigator
import android.widget.ImageView
import android.widget.LinearLayout
import app.base.activity.InjectableActivity
import photoresult.MerchantPurchasedItemsPresenter
import app.base.activity.PhotoResultCallback
import photoresult.PhotoResultView
import app.login.PreferenceUtils
import java.io.File

@AndroidEntryPoint
class VerificationPhotoMerchantResultActivity : InjectableActivity<MerchantPurchasedItemsPresenter>(), PhotoResultView {

    private lateinit var glideRequestManager : RequestManager
    lateinit var tempImageFile : File
    lateinit var photoUtils : ImageCompressor
    /**
     * Path of the compressed image; it stays empty until PhotoResultListener.onSuccess sets it,
     * and buttonUsePhotoClick ignores taps until then.
     */
    private var photoPath = ""
    /**
     * Set true by a successful compression and false by a failed one, so a failed retake blocks
     * Use Photo even though an earlier photoPath is still set.
     */
    private var isPhotoReady = false
    private lateinit var module : String
    private lateinit var subsId : String
    private lateinit var photoFrom : String
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later, for example inside a click handler,
     * throws.
     */
    private val takePictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoResultCallback(this))

    override fun removeScreen() {
        finish()
    }

    /**
     * Presenter callback for a stored selfie: marks the selfie as submitted and saves the returned
     * URL under selfieKtpPhoto.
     */
    override fun placeSelfieUrl(photoDataUrl: String) {
        preferences.setStatusSubmitFotoSelfie(true)
        PreferenceUtils.putPreferenceString(preferences.prefs, "selfieKtpPhoto", photoDataUrl)
    }

    private fun launchCamera() {
        // A new temp file is created on every launch, including retakes and the no-permission
        // branch. The previous file is deleted before tempImageFile is replaced.
        if (::tempImageFile.isInitialized) tempImageFile.delete()
        tempImageFile = File.createTempFile(CurrencyFormatter.generateFileName(), ".jpg", filesDir)
        if (hasCameraPermission()) {
            val intent = Navigator.intents.cameraIntent(this, tempImageFile)
            if(intent != null) {
                takePictureLauncher.launch(intent)
            }
        } else requestCameraPermission()
    }

    fun buttonCloseClick(view: View) {
        finish()
    }

    fun buttonRetakeClick(view: View) {
        launchCamera()
    }

    fun buttonUsePhotoClick(view: View) {
        if (isPhotoReady && photoPath.isNotEmpty()) {
            val encodedPhoto = CurrencyFormatter.toBase64(photoPath)
            if (encodedPhoto != null) {
                // Routing order matters: a pending payment capture wins over a statement-letter
                // capture, and the photo is uploaded only when neither flag matches; the payment
                // check is an exact match because ignoreCase is false.
                if(preferences.prefs.getString("statusTakeFotoPayment", "").equals("payment", false)) {
                    preferences.prefs.edit().putString("encodeFotoPayment", "data:image/jpeg;base64,$encodedPhoto").apply()
                    // Clearing the flag right after storing the photo keeps the next capture from
                    // being routed into this branch again.
                    preferences.prefs.edit().putString("statusTakeFotoPayment", "").apply()
                    finish()
                }else if (preferences.prefs.getString("statusTakeFotoStatementLetter", "") == "statementLetter") {
                    preferences.setEncodeFotoStatementLetter("data:image/jpeg;base64,$encodedPhoto")
                    preferences.resetStatusTakeFotoStatementLetter()
                    finish()
                }else{
                    val photoData = HashMap<String?, String>()
                    // The map key is whatever form field name was saved under fieldName, and the
                    // value is the full data URL rather than bare base64.
                    photoData[preferences.prefs.getString("fieldName", "")] = "data:image/jpeg;base64,$encodedPhoto"
                    preferences.setKtpImagePath(photoPath)
                    // A typePhoto of "1" uploads against the subscription and module read in
                    // onCreate, and any other value uploads a merchant photo; unlike the two
                    // branches above, this one does not call finish itself.
                    if (photoFrom == "1") {
                        presenter?.putSubsKtpPhoto(photoData, subsId, module)
                    } else {
                        presenter?.putMerchantPhoto(photoData)
                    }
                }
            }
        }
    }

    /**
     * Presenter callback for a stored KTP photo: flags it as submitted and saves the URL both
     * under ktpPhoto and as the current field value.
     */
    override fun placeKtpUrl(photoDataUrl: String) {
        preferences.setStatusSubmitFoto(true)
        PreferenceUtils.putPreferenceString(preferences.prefs, "ktpPhoto", photoDataUrl)
        preferences.setFieldValue(photoDataUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = MerchantPurchasedItemsPresenter(apiService, this)
        setContentView(R.layout.activity_verification_photo_result)
        glideRequestManager = Glide.with(this)
        photoUtils = ImageCompressor(this)
        module = preferences.prefs.getString("moduleName", "").toString()
        subsId = preferences.prefs.getString("subsid", "").toString()
        photoFrom = preferences.prefs.getString("typePhoto", "").toString()
        // The camera opens straight away, so this screen only shows the result of a capture. On
        // recreation the pending capture target is restored instead of relaunching the camera.
        val savedTempPath = savedInstanceState?.getString("tempImageFile")
        if (savedTempPath != null) tempImageFile = File(savedTempPath) else launchCamera()
        intent.getStringExtra("repayment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the capture target's path so that, if the activity is recreated while the camera
        // app is in front, onCreate reattaches to the same file.
        super.onSaveInstanceState(outState)
        if (::tempImageFile.isInitialized) outState.putString("tempImageFile", tempImageFile.absolutePath)
    }

    /**
     * Receives ImageCompressor's outcome and, as a nested class, writes straight into the
     * activity's private state; both outcomes hide the loading container.
     */
    class PhotoResultListener(private val activity: VerificationPhotoMerchantResultActivity) : ImageCompressor.Callback {

        override fun onError(error: String) {
            activity.isPhotoReady = false
            activity.findViewById<LinearLayout>(R.id.containerPhotoResultLoading).visibility = View.GONE
            val errorMessage = activity.getString(R.string.text_error_process_image)
            activity.showAlertDialog(null, errorMessage)
        }

        override fun onSuccess(compressedFile: File) {
            activity.isPhotoReady = true
            activity.findViewById<LinearLayout>(R.id.containerPhotoResultLoading).visibility = View.GONE
            compressedFile?.let {
                activity.glideRequestManager
                        .asDrawable()
                        .load(compressedFile)
                        .into(activity.findViewById<ImageView>(R.id.imagePhotoResult))
                activity.photoPath = compressedFile.path
                // Once the compressed copy is shown and its path recorded, the raw capture is
                // deleted.
                activity.tempImageFile.delete()
            }
        }

    }


    override fun onDestroy() {
        photoUtils.disposable?.dispose()
        presenter?.dispose()
        // Clears the payment flag on every exit, so a later opening of this screen is not routed
        // into the payment branch after the user left without using the photo.
        PreferenceUtils.putPreferenceString(preferences.prefs, "statusTakeFotoPayment", "")
        super.onDestroy()
    }


}
