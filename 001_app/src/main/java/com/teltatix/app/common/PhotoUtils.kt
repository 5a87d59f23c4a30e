/*
 * Turns a photo file into a compressed JPEG in the app cache and hands the new file to Callback.
 * processPhoto builds a deferred chain: BitmapSizeCalculator gets a 1280 by 1280 limit, the bitmap
 * is encoded at quality 100, and compressImage lowers the quality until the bytes fall under
 * 5120000. The result is then written to a timestamped KTP file. Only one run is kept in
 * disposable, and ON_DESTROY clears it.
 */
package com.teltatix.app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ax.b_2
import com.teltatix.app.network.utils.extension.configured
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import w10.Logger
import yw.k_2

class PhotoUtils(private val activity: AppCompatActivity) {
    /**
     * Holds the latest run; it is replaced on each processPhoto call and nulled on destroy.
     */
    private var disposable: b_2? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable?.dispose()
                disposable = null
            }
        })
    }

    fun processPhoto(file: File, callback: Callback) {
        // Each call disposes of any previous run before starting the next.
        disposable?.dispose()
        disposable = k_2.defer {
            val bitmapSizeCalculator = BitmapSizeCalculator(activity, Uri.fromFile(file))
            // 1024 * 5 gives 5120, which is passed as targetSizeInMB.
            bitmapSizeCalculator.compressImage(
                maxWidth = 1280.0f,
                maxHeight = 1280.0f,
                targetSizeInMB = 1024 * 5)
            // With no bitmap, the let and both later ?.map calls give null instead of a chain.
            bitmapSizeCalculator.bitmap?.let {
                k_2.just(
                    it
                )
            }
                ?.map {
                    val outputStream = ByteArrayOutputStream()
                    it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    compressImage(outputStream.toByteArray())
                }
                ?.map {
                    // Locale.US keeps the timestamp digits in ASCII whatever the device locale.
                    val timeStamp = SimpleDateFormat(
                        DateUtils.dateSeparationDashFormat, Locale.US).format(
                        Date()
                    )
                    val fileName = "KTP_${timeStamp}.jpeg"
                    val outputFile = File(activity.cacheDir, fileName)

                    var fos: FileOutputStream? = null

                    try {
                        fos = FileOutputStream(outputFile)
                        fos.write(it, 0, it.size)
                        fos.flush()
                        // fd.sync pushes the written bytes to storage before outputFile is
                        // returned.
                        fos.fd.sync()
                    } catch (e: Exception) {
                        Logger.log(e.message ?: "")
                        // Rethrown after logging, so no file is returned for a failed write.
                        throw e
                    } finally {
                        fos?.run {
                            close()
                        }
                    }

                    outputFile
                }
        }
            ?.configured()
            ?.subscribe(
                {
                    callback.onSuccess(it)
                },
                {
                    // A null message becomes an empty string.
                    callback.onError(it.message ?: "")
                })
    }

    interface Callback {
        fun onSuccess(file: File)
        fun onError(errorMessage: String)
    }

    companion object {
        fun compressImage(image: ByteArray): ByteArray {
            var compressQuality = 100 // quality decreasing by 2 every loop.
            var streamLength: Int
            val bmpFactoryOptions = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val bmp = BitmapFactory.decodeByteArray(image, 0, image.size,
                bmpFactoryOptions)
            var bmpStream = ByteArray(0)
            // Each pass re-encodes the same decoded bitmap at quality 100, 98, 96 and so on,
            // keeping only the last output.
            do {
                val stream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, stream)
                bmpStream = stream.toByteArray()
                streamLength = bmpStream.size
                compressQuality -= 2
            } while (streamLength >= 5120000)

            return bmpStream
        }
    }
}
