/*
 * Handles the result of the photo-capture launch for VerificationPhotoMerchantResultActivity. On
 * success it shows the activity's loading container and passes the activity's temporary image file
 * to the activity's ImageCompressor. The outcome of compression goes to a PhotoResultListener
 * built around the same activity. The activity's photoUtils and tempImageFile must both be set
 * before a successful result arrives.
 */
package app.base.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import app.image.ImageCompressor;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final VerificationPhotoMerchantResultActivity activity;

    public PhotoResultCallback(VerificationPhotoMerchantResultActivity verificationPhotoMerchantResultActivity) {
        this.activity = verificationPhotoMerchantResultActivity;
    }

    // On a successful camera result, shows the loading view and processes the captured photo.
    @Override
    public final void onActivityResult(ActivityResult result) {
        VerificationPhotoMerchantResultActivity activity = this.activity;
        // On a cancelled or failed capture nothing happens and the loading view is left as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((LinearLayout) activity.findViewById(R.id.containerPhotoResultLoading)).setVisibility(View.VISIBLE);
            // A null here means a lateinit property of the activity was never assigned. The Kotlin
            // intrinsic then throws UninitializedPropertyAccessException, after the loading view
            // has already been made visible.
            ImageCompressor photoUtils = activity.photoUtils;
            if (photoUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoUtils");
                throw null;
            }
            File file = activity.tempImageFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tempImageFile");
                throw null;
            }
            // The listener wraps the activity, so the compression result is delivered back to that
            // same activity.
            photoUtils.compressFile(file, new VerificationPhotoMerchantResultActivity.PhotoResultListener(activity));
        }
    }
}
