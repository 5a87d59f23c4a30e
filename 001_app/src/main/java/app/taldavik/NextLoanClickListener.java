/*
 * Handles the next button of the KYC tier form. It tracks the click and schedules a scroll back to
 * the top after 200 ms. It then builds a draft BridaBex origination request from the form fields,
 * stored preferences and activity state, and passes a SubmitDraftLoanLimit task with that request
 * to the view model's launchWithSpinner. Without a view binding, the click only records the event.
 */
package app.taldavik;

import android.view.View;

import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest;
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel;

import app.binding.ActivityApplyForKycBinding;
import app.format.CurrencyFormatter;
import app.graphics.draw.CommonUtils;
import app.kyc.store.UserPrefs;

public final class NextLoanClickListener implements View.OnClickListener {
    public final ApplyForKycTierActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApplyForKycTierActivity activity = this.activity;
        activity.trackEvent("click_next_loan_application", "pembiayaan_screen");
        ActivityApplyForKycBinding binding = activity.getBinding();
        if (binding != null) {
            // The scroll is posted before the request is built, so it runs 200 ms later whatever
            // happens to the request.
            binding.nestedScrollView.postDelayed(new ShortDelayScrollRunnable(binding), 200L);
            int length = binding.salesCodeInputField.getFieldText().length();
            // without a sales code the default facility type is used
            String facilityType = length > 0 ? activity.getSelectedFacilityCode() : "LOCATRNL";
            String salesCode = binding.salesCodeInputField.getFieldText();
            // The amount's digits are sent as a number; text without digits throws here.
            Double limit = Double.parseDouble(CurrencyFormatter.INSTANCE.sanitize(activity.getSource()));
            // The tenor is always sent as 1.
            Integer tenor = 1;
            String billingSource = activity.getSelectedDay();
            String billing;
            // A null selected day is sent as an empty string.
            if (billingSource != null) {
                // drops whitespace, so "30 :d" is sent as "30:d"
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < billingSource.length(); i++) {
                    char charAt = billingSource.charAt(i);
                    if (!kotlin.text.CharsKt.isWhitespace(charAt)) {
                        builder.append(charAt);
                    }
                }
                billing = builder.toString();
            } else {
                billing = "";
            }
            DraftOriginationBridaBexRequest.Field field = new DraftOriginationBridaBexRequest.Field(limit, tenor,
                    billing);
            UserPrefs preferences = activity.getPreferences();
            // The stored statement letter is read with an empty default, and a null result is also
            // turned into an empty string.
            String encodedLetter = preferences.getPrefs().getString("encodeFotoStatementLetter", "");
            String statementLetter = encodedLetter != null ? encodedLetter : "";
            // String.valueOf turns a null facility code into the text "null" before it is
            // classified.
            String relationType = CommonUtils.loyaltyStatus(String.valueOf(activity.getSelectedFacilityCode()));
            DraftOriginationBridaBexRequest.Relationship relationship = new DraftOriginationBridaBexRequest.Relationship(statementLetter,
                    relationType);
            DraftOriginationBridaBexRequest.CurrentStatus status = new DraftOriginationBridaBexRequest.CurrentStatus("DRAFT");
            // The two null arguments leave those request fields unset.
            DraftOriginationBridaBexRequest request = new DraftOriginationBridaBexRequest("NEW", facilityType, null, null,
                    salesCode, field, relationship, status, Boolean.TRUE);
            KycViewModel viewModel = activity.getViewModel();
            String id = activity.getRequestId();
            // The final lambda only returns Unit.
            viewModel.launchWithSpinner(true, new SubmitDraftLoanLimit(viewModel, id, request), () -> kotlin.Unit.INSTANCE);
        }
    }

    public NextLoanClickListener(ApplyForKycTierActivity applyForKycTierActivity) {
        this.activity = applyForKycTierActivity;
    }
}
