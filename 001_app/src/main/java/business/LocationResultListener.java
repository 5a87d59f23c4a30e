/*
 * Handles the result of the location picker for the business data form. On success it reads the
 * address and coordinates from the returned intent, rebuilds the fragment's current field with
 * them, and puts that field back at the current drop-down position.
 */
package business;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.stilib.data.model.response.KycFormResult;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment;

/**
 * Stores the picked address and coordinates on the current form field.
 */
public final class LocationResultListener implements ActivityResultCallback<ActivityResult> {
    public final KycTierBusinessDataFragment fragment;

    public LocationResultListener(KycTierBusinessDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        KycTierBusinessDataFragment fragment = this.fragment;
        // Cancelled or failed picks fall through and leave the form untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String address = data != null ? data.getStringExtra("address") : null;
            // With no intent, the address and both coordinates stay null. With an intent, a
            // missing coordinate extra reads as 0.0.
            Double latitude = data != null ? Double.valueOf(data.getDoubleExtra("latitude", 0.0)) : null;
            Double longitude = data != null ? Double.valueOf(data.getDoubleExtra("longitude", 0.0)) : null;

            // Index, name, title, data, properties and image URL are carried over from the current
            // field unchanged. Only the address, the coordinates and the flag arguments are new.
            KycFormResult updated = new KycFormResult(fragment.currentResult.getIndex(), fragment.currentResult.getName(),
                    fragment.currentResult.getTitle(), fragment.currentResult.getData(),
                    fragment.currentResult.getProperties(), fragment.currentResult.getImageUrl(), address, Boolean.TRUE,
                    null, latitude, longitude, false, true);
            fragment.replaceResult(updated, fragment.dropDownPosition);
            fragment.updateSubmitButton();
        }
    }
}
