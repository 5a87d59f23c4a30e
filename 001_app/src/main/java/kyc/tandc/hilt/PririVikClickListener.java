/*
 * Opens PririVikActivity with the stored phone number as mobile_number, plus empty product and
 * status extras. The current screen stays open underneath.
 */
package kyc.tandc.hilt;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;
import com.teltatix.app.stilib.ui.activity.privy.PririVikActivity;

public final class PririVikClickListener implements View.OnClickListener {
    public final TempoCloudSubmissionActivity activity;

    public PririVikClickListener(TempoCloudSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phoneNumber = this.activity.getPreferences().getPhoneNumber();
        // A missing stored phone number is sent as an empty string instead of null.
        String mobileNumber = phoneNumber == null ? "" : phoneNumber;

        Intent intent = new Intent(this.activity, PririVikActivity.class);
        intent.putExtra("product", "");
        intent.putExtra("status", "");
        intent.putExtra("mobile_number", mobileNumber);
        this.activity.startActivity(intent);
    }
}
