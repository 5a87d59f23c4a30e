package app.taldavik;

import android.view.View;

import androidx.compose.ui.platform.u0_2;

import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest;
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel;

import app.base.DefaultStateViewModel;
import app.binding.ActivityApplyForKycBinding;
import app.graphics.draw.CommonUtils;
import app.kyc.store.UserPrefs;

/**
 * Saves the tier application as a draft and scrolls back to the top.
 */
public final class NextLoanClickListener implements View.OnClickListener {
    public final ApplyForKycTierActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApplyForKycTierActivity activity = this.activity;
        // The event is logged even when there is no binding; nothing else happens then.
        activity.trackEvent("click_next_loan_application", "pembiayaan_screen");
        ActivityApplyForKycBinding binding = activity.getBinding();
        if (binding != null) {
            binding.nestedScrollView.postDelayed(new ShortDelayScrollRunnable(binding), 200L);
            int length = binding.salesCodeKycTiersInputField.getFieldText().length();
            // without a sales code the default facility type is used
            String facilityType = length > 0 ? activity.facilityType : "LOCATRNL";
            String salesCode = binding.salesCodeKycTiersInputField.getFieldText();
            // limitAmount must hold a parseable number; null or non-numeric text throws here.
            Double limit = Double.parseDouble(activity.limitAmount);
            // Tenor is always 1 in the draft.
            Integer tenor = 1;
            String billingSource = activity.billing;
            String empty = "";
            String billing;
            if (billingSource != null) {
                // keeps only the characters the filter rejects
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < billingSource.length(); i++) {
                    char charAt = billingSource.charAt(i);
                    if (!u0_2.w(charAt)) {
                        builder.append(charAt);
                    }
                }
                billing = builder.toString();
            } else {
                billing = "";
            }
            DraftOriginationBridaBexRequest.Field field = new DraftOriginationBridaBexRequest.Field(limit, tenor,
                    billing);
            UserPrefs preferences = activity.preferences;
            // A missing statement letter is sent as an empty string.
            String string = preferences.sharedPreferences.getString("encodeFotoStatementLetter", "");
            String statementLetter = string != null ? string : empty;
            // Uses the activity's facility type even when the request above fell back to the
            // default.
            String relationType = CommonUtils.formatCode(String.valueOf(activity.facilityType));
            DraftOriginationBridaBexRequest.Relationship relationship = new DraftOriginationBridaBexRequest.Relationship(statementLetter,
                    relationType);
            DraftOriginationBridaBexRequest.CurrentStatus status = new DraftOriginationBridaBexRequest.CurrentStatus("DRAFT");
            Boolean b = Boolean.TRUE;
            DraftOriginationBridaBexRequest request = new DraftOriginationBridaBexRequest("NEW", facilityType, null, null,
                    salesCode, field, relationship, status, b);
            KycViewModel viewModel = (KycViewModel) activity.viewModelDelegate.getValue();
            String id = activity.submissionId;
            // The draft is saved under the current submission id.
            DefaultStateViewModel.launch(viewModel, new SaveDraftTask(viewModel, id, request, null), 7);
        }
    }

    public NextLoanClickListener(ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
    }
}
