/*
 * Forwards each received image file unchanged to the callback's onSuccess.
 */
package app.lambdas

import com.teltatix.app.auth.profile.storephoto.StorePhotoCallback
import java.io.File

class PhotoSuccessHandler(
    val picker: ProfilePhotoPicker,
    storePhotoCallback: StorePhotoCallback
): (File) -> Unit {
    val callback: ProfilePhotoPicker.PhotoPickerCallback = storePhotoCallback

    override fun invoke(imageFile: File) {
        callback.onSuccess(imageFile)
    }
}
