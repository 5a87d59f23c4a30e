package app.taldavik;

import android.view.View;
import android.widget.CompoundButton;

import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;

import app.binding.ActivityApplyForKycBinding;

/**
 * Shows or hides the sales code input and keeps the form state in step with the switch.
 */
public final class SalesCodeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityApplyForKycBinding binding;
    public final ApplyForKycTierActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ApplyForKycTierActivity activity = this.activity;
        ActivityApplyForKycBinding binding = this.binding;
        if (isChecked) {
            // State 1 marks the sales code path as active; 0 below marks it inactive.
            activity.salesCodeState.setValue(1);
            ApplyForKycTierActivity.resetSalesInputs(binding);
            View salesCodeField = binding.salesCodeKycTiersInputField;
            salesCodeField.setVisibility(0);
            binding.salesCodeKycTiersInputField.resetState();
            binding.salesFacilityKycTiersInputField.resetState();
            // Scrolls down after 200 ms so the field just shown can be brought into view.
            binding.scrollView.postDelayed(new LongDelayScrollRunnable(binding), 200L);
        } else {
            ApplyForKycTierActivity.resetSalesInputs(binding);
            activity.salesCodeState.setValue(0);
            // Turning the switch off also clears validity, so a code entered earlier no longer
            // counts.
            activity.salesCodeValid.setValue(Boolean.FALSE);
            View salesCodeField = binding.salesCodeKycTiersInputField;
            salesCodeField.setVisibility(8);
            View salesFacilityField = binding.salesFacilityKycTiersInputField;
            salesFacilityField.setVisibility(8);
            // Revalidates only when switching off; the on path waits for the new input.
            activity.validateForm();
        }
    }

    public SalesCodeToggleListener(ActivityApplyForKycBinding activityApplyForKycBinding, ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
        this.binding = activityApplyForKycBinding;
    }
}
