/*
 * Holds the activity that ImageResizeTask uses for its output folder and media-scan broadcast, a
 * slot for a pending Rx Disposable, the result callback interface and a JPEG size-limiting helper.
 */
package app.lambdas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File

class ProfilePhotoPicker(

    val activity: AppCompatActivity
) {
    var pendingRequest: Disposable? = null

    interface PhotoPickerCallback {
        fun onSuccess(imageFile: File?)
        fun onError(message: String?)
    }


    companion object {
        // Lowers the JPEG quality step by step until the result is below 5,120,000 bytes
        fun compressImage(data: ByteArray): ByteArray {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            var bmp: Bitmap? = null
            // Quality starts at 100 and drops by 2 per pass, re-encoding the same decoded bitmap
            // each time; a 6,000,000-byte result at 100 leads to a retry at 98, and so on.
            var current = 100
            bmp = BitmapFactory.decodeByteArray(data, 0, data.size, options)

            do {
                val stream = ByteArrayOutputStream()
                bmp!!.compress(Bitmap.CompressFormat.JPEG, current, stream)
                val byteArray = stream.toByteArray()

                if (byteArray.size < 5 * 1024 * 1000) {
                    return byteArray
                } else {
                    current -= 2
                }
            } while (true)

        }
    }

}
