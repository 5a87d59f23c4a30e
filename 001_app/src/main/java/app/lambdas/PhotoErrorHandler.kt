/*
 * Forwards an Rx error to the callback's onError, using the throwable's message or an empty
 * string.
 */
package app.lambdas

import com.teltatix.app.auth.profile.storephoto.StorePhotoCallback

class PhotoErrorHandler(
    val picker: ProfilePhotoPicker,
    storePhotoCallback: StorePhotoCallback
) : (Throwable) -> Unit {
    val callback: ProfilePhotoPicker.PhotoPickerCallback = storePhotoCallback

    override fun invoke(throwable: Throwable) {
        callback.onError(throwable.message ?: "")
    }
}
