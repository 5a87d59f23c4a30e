/*
 * Shows or hides KycCardDataFragment's address fields when a checkbox changes, and recomputes
 * whether submit is enabled. Checking shows the fields and scrolls to the bottom after 200 ms.
 * Unchecking hides them, scrolls to the top and bases submission on the identity fields alone.
 * Scrolling uses the binding captured at construction. The submit button is read from the
 * fragment's current binding and is skipped when that is null.
 */
package app.kyc.navigation;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.KycCardDataFragmentBinding;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

public final class KycCardDataCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final KycCardDataFragment fragment;
    public final KycCardDataFragmentBinding binding;

    public KycCardDataCheckedChangeListener(KycCardDataFragmentBinding binding, KycCardDataFragment kycCardDataFragment) {
        this.fragment = kycCardDataFragment;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KycCardDataFragment kycCardDataFragment = this.fragment;
        KycCardDataFragmentBinding binding = this.binding;
        if (isChecked) {
            // Both branches animate the address inputs as they appear or disappear.
            kycCardDataFragment.beginFormTransition(binding);
            kycCardDataFragment.setAddressFieldsVisible(binding, true);
            binding.nestedScrollView.postDelayed(new KycCardDataDelay130Runnable(binding), 200L);
            KycCardDataFragmentBinding kycCardDataFragmentBinding = kycCardDataFragment.binding;
            View submitButton = kycCardDataFragmentBinding != null ? kycCardDataFragmentBinding.submitButton : null;
            if (submitButton != null) {
                boolean canSubmit = true;
                // With the address shown, submission needs the fragment's submitEnabled flag plus
                // valid residence address and domicile; any one of them false disables the button.
                if (!kycCardDataFragment.submitEnabled || !kycCardDataFragment.residenceAddressValid.getValue().booleanValue() || !kycCardDataFragment.domicileValid.getValue().booleanValue()) {
                    canSubmit = false;
                }
                submitButton.setEnabled(canSubmit);
                return;
            }
            return;
        }
        kycCardDataFragment.beginFormTransition(binding);
        kycCardDataFragment.setAddressFieldsVisible(binding, false);
        binding.nestedScrollView.postDelayed(new KycCardDataDelay33Runnable(binding), 200L);
        // ktpNumberLength must equal exactly 16: a value of 15 or 17 leaves the button disabled
        // whatever the other fields hold.
        boolean ktpNumberComplete = kycCardDataFragment.ktpNumberLength.getValue().intValue() == 16;
        KycCardDataFragmentBinding kycCardDataFragmentBinding2 = kycCardDataFragment.binding;
        View submitButton2 = kycCardDataFragmentBinding2 != null ? kycCardDataFragmentBinding2.submitButton : null;
        if (submitButton2 != null) {
            // Non-short-circuit & evaluates every operand. All five conditions, these three plus
            // mother name and number length, must hold to enable the button.
            boolean photosAndBirthDateValid = kycCardDataFragment.ktpPhotoValid.getValue().booleanValue()
                    & kycCardDataFragment.selfiePhotoValid.getValue().booleanValue()
                    & kycCardDataFragment.dateOfBirthValid.getValue().booleanValue();
            submitButton2.setEnabled(kycCardDataFragment.motherNameValid.getValue().booleanValue() & photosAndBirthDateValid & ktpNumberComplete);
        }
    }
}
