/*
 * Receives the result of the supplier selection screen. On RESULT_OK with data, it stores the
 * returned supplier id on the activity and starts a sale-code eligibility check for that supplier
 * through the view model. It then switches the form from the choose prompt to the supplier details
 * showing the returned name, and marks the terms as filled. Any other result code, or a result
 * without data, changes nothing.
 */
package app.taldavik;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel;

import app.binding.ActivityApplyForKycBinding;

public final class SupplierResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ApplyForKycTierActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        ApplyForKycTierActivity activity = this.activity;
        // Other results change nothing beyond the validation above.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // String.valueOf turns a missing supplierId extra into the text "null", which is
                // then stored and checked.
                activity.setSupplierId(String.valueOf(data.getStringExtra("supplierId")));
                KycViewModel viewModel = activity.getViewModel();
                // The id is read back from the activity rather than from the intent, so the check
                // uses exactly what was just stored.
                String supplierId = String.valueOf(activity.getSupplierId());
                viewModel.launchWithSpinner(true, new SaleCodeEligibilityCoroutine(viewModel, supplierId), () -> kotlin.Unit.INSTANCE);
                ActivityApplyForKycBinding binding = activity.getBinding();
                if (binding != null) {
                    Group supplierInfoGroup = binding.supplierInfoGroup;
                    // Supplier details replace the choose prompt.
                    supplierInfoGroup.setVisibility(View.VISIBLE);
                    View chooseSupplierTextView = binding.chooseSupplierTextView;
                    chooseSupplierTextView.setVisibility(View.GONE);
                    binding.selectSupplierButton.setText(activity.getString(R.string.change_supplier));
                    TextView supplierNameTextView = binding.supplierNameTextView;
                    Intent resultData = result.getData();
                    // The name is read from the result again; a missing extra leaves the text view
                    // empty.
                    supplierNameTextView.setText(resultData != null ? resultData.getStringExtra("supplier_name") : null);
                }
                // The terms are marked filled even when there is no binding to show the supplier.
                activity.getTermFilled().setValue(Boolean.TRUE);
            }
        }
    }

    public SupplierResultCallback(ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
    }
}
