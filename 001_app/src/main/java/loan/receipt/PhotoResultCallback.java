/*
 * Handles the launched activity's result for the receipt photo result screen. On success it shows
 * the loading row and hands the activity's temporary image file to its compressor, with a
 * PhotoUploadCallback bound to the same activity. Any other result code is ignored.
 */
package loan.receipt;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.R;
import app.image.ImageCompressor;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity.PhotoUploadCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ReceiptPhotoUploadResultActivity activity;

    public PhotoResultCallback(ReceiptPhotoUploadResultActivity receiptPhotoUploadResultActivity) {
        this.activity = receiptPhotoUploadResultActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        ReceiptPhotoUploadResultActivity receiptPhotoUploadResultActivity = this.activity;
        // Cancelled or failed results leave the screen untouched, so the loading row keeps its
        // previous visibility.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            ((LinearLayout) receiptPhotoUploadResultActivity.findViewById(R.id.ll_photo_results_loading)).setVisibility(View.VISIBLE);
            ImageCompressor imageCompressor = receiptPhotoUploadResultActivity.photoUtils;
            if (imageCompressor != null) {
                File file = receiptPhotoUploadResultActivity.tempImageFile;
                if (file != null) {
                    imageCompressor.compressFile(file, new ReceiptPhotoUploadResultActivity.PhotoUploadCallback(receiptPhotoUploadResultActivity));
                } else {
                    // photoUtils and tempImageFile must both be set before this callback fires; if
                    // either is null, an UninitializedPropertyAccessException naming it is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("tempImageFile");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photoUtils");
                throw null;
            }
        }
    }
}
