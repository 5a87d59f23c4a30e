/*
 * Keeps the enabled state of the btnApplyNow button on TempoCloudSubmissionActivity in step with a
 * checkbox.
 */
package kyc.tandc.hilt;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;

/**
 * Enables the apply button only while the terms checkbox is checked.
 */
public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TempoCloudSubmissionActivity activity;

    public TermsCheckedListener(TempoCloudSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((AppCompatButton) this.activity.findViewById(R.id.btnApplyNow)).setEnabled(isChecked);
    }
}
