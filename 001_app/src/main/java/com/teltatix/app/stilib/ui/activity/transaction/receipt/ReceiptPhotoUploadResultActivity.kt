/*
 * Runs a camera loop that collects up to five receipt photos. On creation it starts the camera,
 * writing to a new temp JPEG under filesDir, and asks for the CAMERA permission first where the
 * platform needs it. The capture result goes to PhotoResultCallback. PhotoUploadCallback then
 * receives the file from ImageCompressor: it appends the file to photoPaths and photoFiles,
 * refreshes receiptPhotosAdapter and deletes the temp capture. The shared state sits in public
 * fields so those callback classes can reach it, and launchCamera must run before any success
 * callback because tempImageFile is lateinit.
 */
package com.teltatix.app.stilib.ui.activity.transaction.receipt

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.image.ImageCompressor
import app.image.Navigator
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.callback.NetworkError
import loan.receipt.HiltReceiptPhotoUploadResultBase
import loan.receipt.PhotoResultCallback
import loan.receipt.ReceiptPhotoRemover
import loan.receipt.ReceiptPhotosAdapter
import loan.receipt.UsePhotoClickListener
import app.format.CurrencyFormatter
import java.io.File


/** Views the synthetic import gave. */
private val ReceiptPhotoUploadResultActivity.iv_camera_close: ImageView get() = findViewById(R.id.iv_camera_close)
private val ReceiptPhotoUploadResultActivity.ll_add_photo: LinearLayout get() = findViewById(R.id.ll_add_photo)
private val ReceiptPhotoUploadResultActivity.ll_photo_results_loading: LinearLayout get() = findViewById(R.id.ll_photo_results_loading)
private val ReceiptPhotoUploadResultActivity.ll_use_photo_click: LinearLayout get() = findViewById(R.id.ll_use_photo_click)
private val ReceiptPhotoUploadResultActivity.rv_receipt_photos_list: RecyclerView get() = findViewById(R.id.rv_receipt_photos_list)

@AndroidEntryPoint
class ReceiptPhotoUploadResultActivity : HiltReceiptPhotoUploadResultBase() {

    // Each onSuccess appends the same photo to both lists, so their sizes match, and the size of
    // photoFiles is what caps the count.
    var photoPaths: ArrayList<String> = ArrayList()
    var photoFiles: ArrayList<File> = ArrayList()
    // Replaced on every launchCamera call and deleted in onSuccess, so reading it before the first
    // launchCamera throws UninitializedPropertyAccessException.
    lateinit var tempImageFile: File
    var isPhotoProcessed = false
    lateinit var photoUtils: ImageCompressor
    lateinit var receiptPhotosAdapter: ReceiptPhotosAdapter

    // Registered in a property initializer, so registration happens during construction, before
    // the activity reaches STARTED as the Activity Result API requires.
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoResultCallback(this))

    fun launchCamera() {
        // The temp file is created before the permission check, so a call that ends in a
        // permission request still leaves an empty file in filesDir.
        tempImageFile = File.createTempFile(CurrencyFormatter.generateFileName(), ".jpg", filesDir)
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        // Below API 23 (M) permissions are granted at install, so the runtime check is skipped
        // there; a null camera intent launches nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || cameraPermission) {
            val cameraIntent = Navigator.intents.cameraIntent(this, tempImageFile)
            if (cameraIntent != null) {
                cameraLauncher.launch(cameraIntent)
            }
        } else {
            // The answer arrives through onRequestPermissionsResult with request code 13; no photo
            // is taken on this path.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_result)

        photoUtils = ImageCompressor(this)

        receiptPhotosAdapter = ReceiptPhotosAdapter(this, ReceiptPhotoRemover(this))
        rv_receipt_photos_list.layoutManager = LinearLayoutManager(this)
        rv_receipt_photos_list.adapter = receiptPhotosAdapter

        preferences.prefs.getString("moduleName", "")
        preferences.prefs.getString("subsid", "")

        // Opens the camera at once, so the screen is entered through a capture.
        launchCamera()

        ll_add_photo.setOnClickListener { launchCamera() }

        ll_use_photo_click.setOnClickListener(UsePhotoClickListener(this))

        iv_camera_close.setOnClickListener { finish() }
    }

    override fun showProgress() {
        ll_photo_results_loading.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        ll_photo_results_loading.visibility = View.GONE
    }

    override fun showError(errorMessage: String) {
        showAlertDialog(errorMessage)
    }

    override fun handleError(errorResponse: NetworkError) {
        showError(errorResponse.errorMessage())
    }

    fun updateAddPhotoVisibility() {
        // With MAX_PHOTO_COUNT 5, four photos keep the add button visible and the fifth hides it.
        if (photoFiles.size < MAX_PHOTO_COUNT) {
            ll_add_photo.visibility = View.VISIBLE
        } else {
            ll_add_photo.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Disposes whatever work photoUtils holds, if any, before super, so that work ends along
        // with the screen.
        photoUtils.disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val CAMERA_PERMISSION_REQUEST_CODE = 13
        private const val MAX_PHOTO_COUNT = 5
    }

    // Receives ImageCompressor results and writes them straight into the activity's fields and
    // views.
    class PhotoUploadCallback(private val activity: ReceiptPhotoUploadResultActivity) : ImageCompressor.Callback {
        override fun onSuccess(photo: File) {
            activity.isPhotoProcessed = true
            activity.ll_photo_results_loading.visibility = View.GONE
            if (photo != null) {
                activity.photoPaths.add(photo.path)
                activity.photoFiles.add(photo)
                // The adapter gets the same list object, so notifyDataSetChanged redraws from
                // photoFiles itself.
                activity.receiptPhotosAdapter.photos = activity.photoFiles
                activity.receiptPhotosAdapter.notifyDataSetChanged()
                // The raw capture is dropped once the file passed to onSuccess is kept.
                activity.tempImageFile.delete()
            }
            activity.updateAddPhotoVisibility()
        }

        override fun onError(message: String) {
            activity.isPhotoProcessed = false
            activity.ll_photo_results_loading.visibility = View.GONE
            // Shows a fixed string resource; the message argument is not displayed.
            activity.showAlertDialog(activity.getString(R.string.text_error_process_image), null)
        }
    }
}
