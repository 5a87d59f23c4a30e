/*
 * Reacts to the optional sales code switch on the KYC tier form by setting the activity's optional
 * state to 1 when the switch is on and 0 when it is off, then reshaping the form. Turning it on
 * animates the content, shows an emptied sales code field, clears the facility field and schedules
 * a scroll to the bottom 200 ms later. Turning it off animates the content, hides both sales
 * fields, marks no facility as selected and calls the activity's clearInputs.
 */
package app.taldavik;

import android.view.View;
import android.widget.CompoundButton;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;

import app.binding.ActivityApplyForKycBinding;

public final class SalesCodeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityApplyForKycBinding binding;
    public final ApplyForKycTierActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ApplyForKycTierActivity activity = this.activity;
        ActivityApplyForKycBinding binding = this.binding;
        if (isChecked) {
            activity.getOptionalState().setValue(1);
            ApplyForKycTierActivity.Companion.animateContent(binding);
            View salesCodeField = binding.salesCodeInputField;
            salesCodeField.setVisibility(View.VISIBLE);
            binding.salesCodeInputField.clearFieldText();
            binding.salesFacilityInputField.clearFieldText();
            // Delayed by 200 ms, so the scroll to the bottom happens after the field has been made
            // visible.
            binding.nestedScrollView.postDelayed(new LongDelayScrollRunnable(binding), 200L);
        } else {
            ApplyForKycTierActivity.Companion.animateContent(binding);
            activity.getOptionalState().setValue(0);
            // Turning the switch off also clears the facility selection, so one picked earlier no
            // longer counts.
            activity.getFacilitySelected().setValue(Boolean.FALSE);
            View salesCodeField = binding.salesCodeInputField;
            // GONE rather than INVISIBLE, so the hidden fields take up no space in the layout.
            salesCodeField.setVisibility(View.GONE);
            View salesFacilityField = binding.salesFacilityInputField;
            salesFacilityField.setVisibility(View.GONE);
            // Clears both sales fields only when switching off; the on path waits for the new input.
            activity.clearInputs();
        }
    }

    public SalesCodeToggleListener(ActivityApplyForKycBinding activityApplyForKycBinding, ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
        this.binding = activityApplyForKycBinding;
    }
}
