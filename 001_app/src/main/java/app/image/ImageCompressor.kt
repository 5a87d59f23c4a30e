/*
 * Re-encodes image bytes as JPEG under a size cap, and runs a file compression job through a
 * deferred Observable that reports to a Callback. compressImage works on a byte array
 * synchronously. compressFile subscribes to ImageCompressor2 for one file and keeps that
 * subscription in disposable.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import app.common.ioToMainThread
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File

class ImageCompressor(val activity: AppCompatActivity) {

    /**
     * Holds only the latest subscription from compressFile; a second call replaces the reference
     * to the first.
     */
    var disposable: Disposable? = null

    companion object {
        /**
         * Decodes at ARGB_8888 and encodes at quality 100, then re-encodes 2 points lower on each
         * pass until the result is under 1024 * 5000 = 5,120,000 bytes; for example, 5,300,000
         * bytes at 100 triggers a pass at 98.
         */
        fun compressImage(data: ByteArray): ByteArray {
            var quality = 100
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                byteArrayOutputStream
            )
            var compressedByteArray = byteArrayOutputStream.toByteArray()
            while (compressedByteArray.size >= 1024 * 5000) {
                quality -= 2
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG, quality, outputStream
                )
                compressedByteArray = outputStream.toByteArray()
            }
            return compressedByteArray
        }
    }

    fun compressFile(imageFile: File, callback: Callback) {
        disposable = Observable.defer(
            ImageCompressor2(this@ImageCompressor, imageFile)
        )
            .ioToMainThread().subscribe(
                { compressedFile: File ->
                    callback.onSuccess(compressedFile)
                },
                {
                    // A throwable without a message reaches onError as an empty string.
                    callback.onError(it.message ?: "")
                }
            )
    }


    interface Callback {
        fun onSuccess(file: File)
        fun onError(message: String)
    }
}
