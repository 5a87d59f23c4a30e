/*
 * Applies a supplier choice returned to KycSubmissionFragment. On RESULT_OK with data, it stores
 * the "supplierId" extra, shows the "supplier_name" extra in the supplier field, and asks the
 * fragment to re-evaluate its submit button.
 */
package app.kyc.navigation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.KycSubmissionFragmentBinding;
import app.binding.LayoutKycFiledBinding;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;

public final class KycSubmissionActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final KycSubmissionFragment fragment;

    public KycSubmissionActivityResultCallback(KycSubmissionFragment kycSubmissionFragment) {
        this.fragment = kycSubmissionFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        KycSubmissionFragment kycSubmissionFragment = this.fragment;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                // String.valueOf turns a missing extra into the four-letter text "null", so
                // supplierId is not a null reference after this line.
                kycSubmissionFragment.supplierId = String.valueOf(intent.getStringExtra("supplierId"));
                KycSubmissionFragmentBinding kycSubmissionFragmentBinding = kycSubmissionFragment.binding;
                TextView textView = null;
                LayoutKycFiledBinding layoutKycFiledBinding = kycSubmissionFragmentBinding != null ? kycSubmissionFragmentBinding.supplier : null;
                // The name is shown only while the view binding exists. The id is stored and
                // updateSubmitButton runs even when the binding is null. A missing name clears the
                // field, since TextView shows null text as empty.
                if (layoutKycFiledBinding != null && (textView = layoutKycFiledBinding.inputFormEditText) != null) {
                    Intent resultData = result.getData();
                    textView.setText(resultData != null ? resultData.getStringExtra("supplier_name") : null);
                }
                kycSubmissionFragment.updateSubmitButton();
            }
        }
    }
}
