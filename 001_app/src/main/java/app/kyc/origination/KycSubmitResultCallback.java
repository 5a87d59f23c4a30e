/*
 * Handles an activity result for BridaBexActivity. On RESULT_OK it gathers the mother's name and
 * email from the form, the loan fields held by the activity and the sales code, and passes them
 * with a fresh request id to the presenter's submitApplication. Nothing is sent when the presenter
 * is null.
 */
package app.kyc.origination;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;

import app.format.CurrencyFormatter;
import app.textwatch.EditTextExtKt;
import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;

import java.util.HashMap;
import java.util.UUID;

public final class KycSubmitResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BridaBexActivity activity;

    public KycSubmitResultCallback(BridaBexActivity bridaBexActivity) {
        this.activity = bridaBexActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        BridaBexActivity activity = this.activity;
        // Cancelled or other results submit nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A new random UUID is made for each OK result, so every submission carries its own
            // request id.
            String requestId = UUID.randomUUID().toString();
            // The map holds only the two form fields, under the keys motherName and email; the
            // loan fields are passed as separate arguments.
            HashMap map = new HashMap<>();
            // The view lookups are not null-checked; the activity's layout must contain these edit
            // texts, or the getText call throws.
            AppCompatEditText motherNameEditText = (AppCompatEditText) activity.findViewById(R.id.motherNameEditText);
            map.put("motherName", motherNameEditText.getText().toString());
            AppCompatEditText emailEditText = (AppCompatEditText) activity.findViewById(R.id.emailEditText);
            map.put("email", emailEditText.getText().toString());
            // The form map and request id are built before this check, but they are dropped
            // without sending when no presenter is attached.
            KycOriginationPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                // The grouped credit-limit text ("1.500.000"), which TempoSelectionUpdater stores
                // as creditLimitText. Its digits are parsed as long, then widened: null gives 0.0,
                // and text without digits throws NumberFormatException.
                String amountText = activity.getCreditLimitText();
                double amount = amountText != null ? Long.parseLong(CurrencyFormatter.INSTANCE.sanitize(amountText)) : 0.0;
                // A null tenor is sent as 0.
                Integer tenor = activity.getTenor();
                int tenorValue = tenor != null ? tenor.intValue() : 0;
                String billingCycle = activity.getBillingCycle();
                // Missing loan fields are sent as empty strings rather than null.
                if (billingCycle == null) {
                    billingCycle = "";
                }
                String facilityType = activity.getFacilityType();
                if (facilityType == null) {
                    facilityType = "";
                }
                String applicationType = activity.getApplicationType();
                if (applicationType == null) {
                    applicationType = "";
                }
                Boolean privyVerified = activity.getPrivyVerified();
                if (privyVerified != null) {
                    privyVerified.booleanValue();
                }
                // The sales code is read from sales_code_et at submit time, after all the other
                // fields.
                presenter.submitApplication(map, requestId, amount, tenorValue, billingCycle, facilityType, applicationType,
                        EditTextExtKt.textOf((AppCompatEditText) activity.findViewById(R.id.sales_code_et)));
            }
        }
    }
}
