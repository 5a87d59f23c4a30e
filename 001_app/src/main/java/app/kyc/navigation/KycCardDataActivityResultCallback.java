package app.kyc.navigation;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.KycCardDataFragmentBinding;
import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

/**
 * Fills the domicile field from a picked province and city.
 */
public final class KycCardDataActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final KycCardDataFragment fragment;

    public KycCardDataActivityResultCallback(KycCardDataFragment kycCardDataFragment) {
        this.fragment = kycCardDataFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        KycCardDataFragment kycCardDataFragment = this.fragment;
        ActivityResult activityResult = result;
        // -1 is RESULT_OK. A cancelled result leaves the field and domicileValid untouched.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("province");
                String stringExtra2 = intent.getStringExtra("city");
                // Both extras must be present, so a partial result is ignored.
                if (stringExtra != null && stringExtra2 != null) {
                    KycCardDataFragmentBinding kycCardDataFragmentBinding = kycCardDataFragment.binding;
                    if (kycCardDataFragmentBinding != null) {
                        // City goes first in the format, then province. Domicile is marked valid
                        // only when the field was actually filled.
                        kycCardDataFragmentBinding.domicileLocation.inputFormEditText.setText(kycCardDataFragment.getString(R.string.city_and_state_format, stringExtra2, stringExtra));
                        kycCardDataFragment.domicileValid.setValue(Boolean.TRUE);
                    }
                }
            }
        }
    }
}
