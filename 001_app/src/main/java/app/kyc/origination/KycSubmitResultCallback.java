package app.kyc.origination;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;

import app.util.EditTexts;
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
    public final void onActivityResult(ActivityResult obj) {
        BridaBexActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or other results submit nothing.
        if (result.getResultCode() == -1) {
            // A fresh request id per successful result, so each return is a separate submission.
            String requestId = UUID.randomUUID().toString();
            HashMap map = new HashMap<>();
            AppCompatEditText motherNameEditText = (AppCompatEditText) activity.findViewById(R.id.motherNameEditText);
            map.put("motherName", motherNameEditText.getText().toString());
            AppCompatEditText emailEditText = (AppCompatEditText) activity.findViewById(R.id.emailEditText);
            map.put("email", emailEditText.getText().toString());
            BridaBexPresenter presenter = activity.presenter;
            // With no presenter attached, the result is dropped silently.
            if (presenter != null) {
                String amountText = activity.requestedAmount;
                // Parsed as int, then widened: "1500000" gives 1500000.0, null gives 0.0, and
                // "1500.5" or non-numeric text throws NumberFormatException.
                double amount = amountText != null ? Integer.parseInt(amountText) : 0.0;
                Integer tenor = activity.tenor;
                int tenorValue = tenor != null ? tenor.intValue() : 0;
                String supplierId = activity.supplierId;
                // Missing supplier fields are sent as empty strings rather than null.
                if (supplierId == null) {
                    supplierId = "";
                }
                String supplierName = activity.supplierName;
                if (supplierName == null) {
                    supplierName = "";
                }
                String supplierAddress = activity.supplierAddress;
                if (supplierAddress == null) {
                    supplierAddress = "";
                }
                Boolean termsAccepted = activity.termsAccepted;
                if (termsAccepted != null) {
                    termsAccepted.booleanValue();
                }
                presenter.submitApplication(map, requestId, amount, tenorValue, supplierId, supplierName, supplierAddress,
                        EditTexts.textOf((AppCompatEditText) activity.findViewById(R.id.sales_code_et), "sales_code_et"));
            }
        }
    }
}
