package com.teltatix.app.auth.profile.storephoto

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.StoreLocationBinding
import app.ui4.ActivityClickListener
import app.ui4.ClickActionListener
import app.ui4.DialogClickListener
import app.ui4.HiltBaseActivity
import app.ui4.RetakePhotoClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream

/**
 * Takes the photo of the store front for the merchant profile. Next hands the photo's path on to
 * the recording step, which uploads it.
 */
@AndroidEntryPoint
class StoreLocationActivity : HiltBaseActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    var binding: StoreLocationBinding? = null

    /** Path of the last photo taken, null until one is taken. */
    var imagePath: String? = null

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) showPhoto(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StoreLocationBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        setContentView(binding.root)
        binding.supplierSelectionLayout.setOnClickListener(ActivityClickListener(this, 0))
        binding.reTakeButton.setOnClickListener(RetakePhotoClickListener(binding, this))
        binding.btnBack.setOnClickListener(DialogClickListener(0, this))
        binding.btnNext.setOnClickListener(ClickActionListener(0, this))
        binding.btnNext.isEnabled = false
    }

    fun launchCamera() {
        takePhoto.launch(null)
    }

    private fun showPhoto(bitmap: Bitmap) {
        val file = File(filesDir, "store_photo.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        imagePath = file.absolutePath
        binding?.apply {
            previewImageView.setImageBitmap(bitmap)
            previewImageView.visibility = View.VISIBLE
            cameraIconImageView.visibility = View.GONE
            pressTakePhotoTextView.visibility = View.GONE
            reTakeButton.visibility = View.VISIBLE
            // The photo area stops reacting until the user asks to retake.
            supplierSelectionLayout.isClickable = false
            btnNext.isEnabled = true
        }
    }
}
