/*
 * Handles an activity result for KycCardDataFragment. A RESULT_OK result carrying both "province"
 * and "city" extras fills the domicile field through the city_and_state_format string, with city
 * as the first argument and province as the second, and marks domicileValid true.
 */
package app.kyc.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.KycCardDataFragmentBinding;
import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

public final class KycCardDataActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final KycCardDataFragment fragment;

    public KycCardDataActivityResultCallback(KycCardDataFragment kycCardDataFragment) {
        this.fragment = kycCardDataFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        KycCardDataFragment kycCardDataFragment = this.fragment;
        // A cancelled result leaves the field and domicileValid untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // A result without data is ignored even when its code is RESULT_OK.
            if (intent != null) {
                String province = intent.getStringExtra("province");
                String city = intent.getStringExtra("city");
                // Both extras are required; a result carrying only one of them changes nothing.
                if (province != null && city != null) {
                    KycCardDataFragmentBinding kycCardDataFragmentBinding = kycCardDataFragment.binding;
                    // A null binding means the fragment's view is gone, so the result is dropped
                    // and domicileValid is not set. The flag is raised only together with the
                    // visible text.
                    if (kycCardDataFragmentBinding != null) {
                        kycCardDataFragmentBinding.domicileLocation.inputFormEditText.setText(kycCardDataFragment.getString(R.string.city_and_state_format, city, province));
                        kycCardDataFragment.domicileValid.setValue(Boolean.TRUE);
                    }
                }
            }
        }
    }
}
