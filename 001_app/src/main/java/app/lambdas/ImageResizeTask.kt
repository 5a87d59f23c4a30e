/*
 * Decodes an image file at reduced size, scales it to fit a 1280x720 box, rotates it by its EXIF
 * orientation and re-encodes it through ProfilePhotoPicker.compressImage into a new .jpg file
 * under the app's pictures folder. All work runs synchronously when the task is invoked, and the
 * returned Observable either emits that single file or completes empty on any failure.
 */
package app.lambdas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import utils.PriceFormatter

/**
 * owner supplies the activity for the output folder and the media-scan broadcast.
 */
class ImageResizeTask(
    val owner: ProfilePhotoPicker,
    val sourceImageFile: File
) : () -> Observable<out Any?> {
    override fun invoke(): Observable<out Any?> {
        val filePath = sourceImageFile.path
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this decode allocates no pixels and returns null; it only
        // fills outWidth and outHeight.
        var sampledSrcBitmap = BitmapFactory.decodeFile(filePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        // 4000x3000 gives 1.33, below 1280/720, so the height is fitted to 720.
        val ratio = imageWidth.toFloat() / imageHeight
        // Fit larger images into 1280x720 while keeping the aspect ratio
        var newHeight = imageHeight
        var newWidth = imageWidth
        if (imageHeight > 720f || imageWidth > 1280f) {
            if (ratio < 1.7777778f) {
                newHeight = 720
                // For 4000x3000 this gives 720 / 3000 * 4000 = 960, so the target is 960x720.
                newWidth = (720 / imageHeight.toFloat() * imageWidth).toInt()
            } else if (ratio > 1.7777778f) {
                // A wider image, such as 3000x1000 (ratio 3), gets width 1280 and height 1280 /
                // 3000 * 1000 = 426 after truncation.
                newHeight = (1280 / imageWidth.toFloat() * imageHeight).toInt()
                newWidth = 1280
            } else {
                newHeight = 720
                newWidth = 1280
            }
        }

        var inSampleSize = 1
        if (imageHeight > newHeight || imageWidth > newWidth) {
            val heightRatio = Math.round(imageHeight.toFloat() / newHeight.toFloat())
            val widthRatio = Math.round(imageWidth.toFloat() / newWidth.toFloat())
            // The smaller of the two rounded ratios is used; 4000x3000 into 960x720 gives
            // round(4.17) = 4 for both, so inSampleSize is 4.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        val totalPixels = (imageWidth * imageHeight).toFloat()
        val maxReqPixels = (newWidth * newHeight * 2).toFloat()

        // Raises the sample size until the decoded pixel count is at most twice the target's; in
        // the example 12,000,000 / 16 = 750,000 is already below 1,382,400, so it stays 4.
        while (totalPixels / (inSampleSize * inSampleSize) > maxReqPixels) {
            ++inSampleSize
        }

        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        options.inTempStorage = ByteArray(16384)

        try {
            // If this decode runs out of memory, sampledSrcBitmap keeps the null from the
            // bounds-only decode and the method returns an empty Observable.
            sampledSrcBitmap = BitmapFactory.decodeFile(filePath, options)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        if (sampledSrcBitmap == null) return Observable.empty()

        var scaledBitmap: Bitmap? = null

        try {
            scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        // After a real decode, outWidth and outHeight hold the sampled size, such as 1000x750, so
        // both ratios are 0.96 in the example.
        val ratioX = newWidth.toFloat() / options.outWidth.toFloat()
        val ratioY = newHeight.toFloat() / options.outHeight.toFloat()
        val middleX: Float = newWidth.toFloat() / 2f
        val middleY: Float = newHeight.toFloat() / 2f
        val scaleMatrix = Matrix()
        // Scaling about the canvas centre, with the bitmap drawn centred on that same point, makes
        // the sampled image cover exactly newWidth x newHeight.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        // If the target bitmap could not be allocated, the canvas is null and nothing is drawn.
        var canvas: Canvas? = if (scaledBitmap != null) Canvas(scaledBitmap) else null
        canvas?.setMatrix(scaleMatrix)
        canvas?.drawBitmap(sampledSrcBitmap, middleX - sampledSrcBitmap.width / 2, middleY - sampledSrcBitmap.height / 2, Paint(2))

        // Apply the EXIF orientation
        try {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt("Orientation", 0)
            val rotateMatrix = Matrix()
            // Orientation values 3, 6 and 8 map to 180, 90 and 270 degree turns; any other value,
            // including the default 0, leaves the matrix as identity.
            when (orientation) {
                3 -> rotateMatrix.postRotate(180f)
                6 -> rotateMatrix.postRotate(90f)
                8 -> rotateMatrix.postRotate(270f)
            }

            // A 90 or 270 degree turn swaps the dimensions, so 960x720 becomes 720x960.
            scaledBitmap =
                scaledBitmap?.let { Bitmap.createBitmap(it, 0, 0, scaledBitmap.width, scaledBitmap.height, rotateMatrix, true) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val bos = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality value; the size reduction happens in
        // compressImage, which re-encodes as JPEG.
        scaledBitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val array = bos.toByteArray()
        val storageDir = owner.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The .jpg suffix matches the JPEG bytes that compressImage returns.
        val myImageFile = File(storageDir?.path + "/" + PriceFormatter.timestamp() + ".jpg")

        // Stays null when a file with this name already exists
        var compressedImageFile: File? = null
        if (!myImageFile.exists()) {
            var fos: FileOutputStream? = null

            try {
                // fos stays null if opening fails, so finally closes only a stream that was
                // opened; either exception returns an empty Observable.
                fos = FileOutputStream(myImageFile)
                fos.write(ProfilePhotoPicker.compressImage(array))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return Observable.empty()
            } catch (e: IOException) {
                e.printStackTrace()
                return Observable.empty()
            } finally {
                fos?.close()
            }

            // Asks the media scanner to index the new file before it is emitted.
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            val contentUri = Uri.fromFile(myImageFile)
            intent.data = contentUri
            owner.activity.sendBroadcast(intent)
            compressedImageFile = myImageFile
        }

        // Emits the single file and completes, or completes empty when the name was already taken.
        return if (compressedImageFile != null) Observable.just(compressedImageFile) else Observable.empty()
    }
}
