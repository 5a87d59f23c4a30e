/*
 * Runs when the upload screen returns. It reads the uploaded file URL from preferences and ignores
 * the result code. If the URL is non-empty, it is stored on the fragment's current field at the
 * current drop-down position.
 */
package business;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.stilib.data.model.response.KycFormResult;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment;

/**
 * Stores the uploaded file URL on the current form field.
 */
public final class UploadResultListener implements ActivityResultCallback<ActivityResult> {
    public final KycTierBusinessDataFragment fragment;

    public UploadResultListener(KycTierBusinessDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        KycTierBusinessDataFragment fragment = this.fragment;

        String url = fragment.getPreferences().getFieldValue();
        // With an empty stored value, the field is left unchanged.
        if (url.length() > 0) {
            // The URL takes the image URL slot, the address is cleared, and both coordinates are
            // set to 0.0.
            KycFormResult updated = new KycFormResult(fragment.currentResult.getIndex(), fragment.currentResult.getName(),
                    fragment.currentResult.getTitle(), fragment.currentResult.getData(),
                    fragment.currentResult.getProperties(), url, null, Boolean.TRUE,
                    null, 0.0, 0.0, false, true);
            fragment.replaceResult(updated, fragment.dropDownPosition);
            fragment.updateSubmitButton();
        }

    }
}
