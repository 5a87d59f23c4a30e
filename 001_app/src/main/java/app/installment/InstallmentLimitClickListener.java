/*
 * Handles the submit tap on the installment limit screen. It records tracking events, checks the
 * entered amount against the fragment's inclusive minimum and maximum, and then either shows an
 * alert or builds a DraftOriginationBridaBexRequest and submits it through the presenter's
 * repository. The request id, facility type and statement-letter value are chosen from fragment
 * state before the request is built, and the result goes to a SubmitApplicationCallback bound to
 * the same presenter.
 */
package app.installment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment;

import app.format.CurrencyFormatter;
import app.graphics.draw.CommonUtils;
import app.textwatch.EditTextExtKt;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

public final class InstallmentLimitClickListener implements View.OnClickListener {
   public final InstallmentLimitFragment fragment;

   public InstallmentLimitClickListener(InstallmentLimitFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      InstallmentLimitFragment fragment = this.fragment;
      // Tracking runs before validation, so every tap is logged even when the amount is rejected.
      fragment.trackAjukanLimitClick("Click Ajukan Limit", "Pengajuan BridaBex - Ajukan Limit page");
      fragment.getEventTracker().trackAction("click_simpanAjukanLimit_button", "origination");
      fragment.getEventTracker().trackAction("Click_SubmitApplyLimit", "Button Submit Apply Limit");
      double minLimit = fragment.minAmount;
      double maxLimit = fragment.maxAmount;
      AppCompatEditText amountInput = (AppCompatEditText)fragment.requireView().findViewById(R.id.et_input_loan_amount);
      // The sanitized text must parse as a number; an empty result or any other non-numeric text
      // makes parseDouble throw NumberFormatException out of onClick.
      double amount = Double.parseDouble(CurrencyFormatter.INSTANCE.sanitize(amountInput.getText().toString()));
      String fallback = "";
      // Both bounds are inclusive: with a minimum of 1000000 and a maximum of 5000000, an entry of
      // 5000000 is submitted and 5000001 shows the alert. A NaN amount fails both comparisons and
      // also ends up in the alert branch.
      if (minLimit <= amount && amount <= maxLimit) {
         String draftId = fragment.lineOfCreditId;
         String requestId;
         // Reuse the existing draft id, otherwise start a new request
         if (draftId != null && draftId.length() > 0 && "DRAFT".equals(fragment.status)) {
            requestId = String.valueOf(fragment.lineOfCreditId);
         } else {
            // A new random id is used when the draft id is null or empty, or when status is
            // anything other than exactly "DRAFT".
            requestId = UUID.randomUUID().toString();
         }
         // An empty type becomes "LOCATI". Any other value that isn't "LOCATI" is passed to
         // loyaltyStatus as an empty string.
         if (fragment.facilityType.length() == 0) {
            fragment.facilityType = "LOCATI";
         }
         String relationshipType = "LOCATI".equals(fragment.facilityType) ? fragment.facilityType : "";
         LoanLimitPresenter presenter = fragment.getPresenter();
         // With no presenter, nothing is sent and no progress is shown, so the tap produces only
         // the tracking events.
         if (presenter != null) {
            String statementLetter;
            // loanAmountText must parse as a double or this throws. A missing statement-letter
            // preference is sent as "".
            DraftOriginationBridaBexRequest request = new DraftOriginationBridaBexRequest("NEW", "LOCATI", null,
                  null, EditTextExtKt.textOf((AppCompatEditText)fragment.requireView().findViewById(R.id.sales_code_et)),
                  new DraftOriginationBridaBexRequest.Field(Double.valueOf(Double.parseDouble(fragment.loanAmountText)),
                  Integer.valueOf(fragment.selectedTenor), fragment.billingCycle),
                  new DraftOriginationBridaBexRequest.Relationship((statementLetter = fragment.getPreferences().getPrefs()
                  .getString("encodeFotoStatementLetter", "")) != null ? statementLetter : fallback, CommonUtils.loyaltyStatus(relationshipType)),
                  new DraftOriginationBridaBexRequest.CurrentStatus(fragment.status), false);
            // Progress is shown before the submit call, and this listener never hides it.
            presenter.getView().showProgress();
            Disposable disposable = presenter.getRepository().submitLoanLimit(requestId, request, new SubmitApplicationCallback(presenter));
            // The subscription is stored with the presenter's disposables, so the presenter owns
            // it rather than this short-lived listener.
            presenter.getDisposables().add(disposable);
         }
      } else {
         fragment.showAlert("", "Limit yang anda ajukan tidak sesuai", true);
      }
   }
}
