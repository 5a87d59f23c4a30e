/*
 * Handles a photo delete tap by removing the entry at that position from the activity's file and
 * path lists, then refreshing the adapter and the add-photo control.
 */
package loan.receipt

import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity

class ReceiptPhotoRemover(private val activity: ReceiptPhotoUploadResultActivity) :
    ReceiptPhotosAdapter.PhotoDeleteListener {
    override fun onPhotoDelete(position: Int) {
        // Both lists are removed at the same index, so they stay aligned.
        activity.photoFiles.removeAt(position)
        activity.photoPaths.removeAt(position)
        activity.receiptPhotosAdapter.photos = activity.photoFiles
        activity.receiptPhotosAdapter.notifyDataSetChanged()
        activity.updateAddPhotoVisibility()
    }
}
