/*
 * Shrinks an image file to fit within 1280x720 while keeping its aspect ratio, undoes its EXIF
 * rotation and saves the result in the activity's external pictures folder, emitting the new file.
 * In call(), a bounds-only decode fixes the target size and a subsampled decode loads the pixels.
 * A canvas then scales them onto a bitmap of exactly that size, and the rotated copy is
 * PNG-encoded, passed through ImageCompressor.compressImage and written out. Decode and write
 * failures come back as Observable.error rather than being thrown.
 */
package app.image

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
import io.reactivex.ObservableSource
import java.util.concurrent.Callable
import utils.PriceFormatter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Nothing runs until call(); compressor is used only for its activity, and compressImage is called
 * statically.
 */
class ImageCompressor2(val compressor: ImageCompressor, val sourceImageFile: File) : Callable<ObservableSource<File>> {

    override fun call(): ObservableSource<File> {
        val filePath = sourceImageFile.path
        val imgRatio: Float
        val maxRatio: Float
        var options: BitmapFactory.Options

        options = BitmapFactory.Options()

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(filePath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

//      max width and height values of the compressed image are taken as 1280x720

        val maxHeight = 720.0f
        val maxWidth = 1280.0f
        imgRatio = actualWidth.toFloat() / actualHeight
        maxRatio = maxWidth / maxHeight

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // Example: 4000x3000 has a ratio of 1.33, below 1.78, so height is capped: width =
            // 720/3000*4000 = 960, height 720. A wider image caps width instead, and an exact 16:9
            // image gets 1280x720.
            if (imgRatio < maxRatio) {
                actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()

            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        var inSampleSize = 1
        if (options.outHeight > actualHeight || options.outWidth > actualWidth) {
            val heightRatio = Math.round(options.outHeight.toFloat() / actualHeight)
            val widthRatio = Math.round(options.outWidth.toFloat() / actualWidth)
            // Taking the smaller ratio keeps the decoded image at about the target size or larger;
            // for 4000x3000 to 960x720, both ratios round to 4.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
//      keep raising the sample size while the decoded pixels exceed twice the target pixel count
        val totalPixels = (options.outWidth * options.outHeight).toFloat()
        val totalReqPixelsCap = (actualWidth * actualHeight * 2).toFloat()
        // Example: 12,000,000 pixels / 16 = 750,000, which is under the cap of 960*720*2 =
        // 1,382,400, so inSampleSize stays 4 and the decode yields 1000x750.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
        options.inSampleSize = inSampleSize

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

        options.inTempStorage = ByteArray(16 * 1024)

        try {
            //          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        // bmp is still the null from the bounds pass if decoding failed or ran out of memory.
        if (bmp == null) {
            return Observable.error(IOException("Unable to decode $filePath"))
        }

        var scaledBitmapp: Bitmap? = null

        try {
            // Stays null if allocation runs out of memory; the null-safe calls below then skip
            // drawing, rotation and encoding.
            scaledBitmapp = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // The second decode overwrote outWidth and outHeight with the sampled size, so 1000x750
        // into 960x720 gives 0.96 for both ratios.
        val ratioX = actualWidth.toFloat() / options.outWidth
        val ratioY = actualHeight.toFloat() / options.outHeight
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas: Canvas? = scaledBitmapp?.let { Canvas(it) }
        canvas?.setMatrix(scaleMatrix)
        // The bitmap is centred on the target and the matrix scales about the centre, so 1000x750
        // drawn at (-20,-15) lands exactly on 0..960 by 0..720.
        canvas?.drawBitmap(
            bmp,
            middleX - bmp.width / 2,
            middleY - bmp.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )

//      check the rotation of the image and apply it

        var scaledBitmap: Bitmap? = scaledBitmapp
        try {
            val exif: ExifInterface

            exif = ExifInterface(filePath)

            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            // EXIF orientation codes 6, 3 and 8 mean rotate 90, 180 and 270 degrees; any other
            // value keeps the identity matrix, so the copy is unrotated.
            if (orientation == 6) {
                matrix.postRotate(90f)
            } else if (orientation == 3) {
                matrix.postRotate(180f)
            } else if (orientation == 8) {
                matrix.postRotate(270f)
            }

            if (scaledBitmapp != null) {
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmapp,
                    0,
                    0,
                    scaledBitmapp.width,
                    scaledBitmapp.height,
                    matrix,
                    true
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val out = ByteArrayOutputStream()

        // PNG is lossless, so the quality value 100 has no effect.
        scaledBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)

        val data = out.toByteArray()

        val folder =
            compressor.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?.path

        val filename = "${folder}/${PriceFormatter.timestamp()}.jpg"

        val mediaFile = java.io.File(filename)

        if (mediaFile.exists()) {
            return Observable.just(null)
        }
        var outputStream: java.io.FileOutputStream? = null

        try {
            outputStream = java.io.FileOutputStream(mediaFile)
            outputStream.write(ImageCompressor.compressImage(data))

        } catch (e: IOException) {
            e.printStackTrace()
            // Removes the partly written file before emitting the error; the finally block still
            // closes the stream.
            mediaFile.delete()
            return Observable.error(e)
        } finally {
            outputStream?.close()
        }
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(mediaFile)
        mediaScanIntent.data = contentUri
        // Asks the media scanner to index the new file so galleries can show it.
        compressor.activity.sendBroadcast(mediaScanIntent)

        return Observable.just(mediaFile)

    }
}
