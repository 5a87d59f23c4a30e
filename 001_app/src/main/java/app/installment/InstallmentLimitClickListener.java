package app.installment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.stilib.base.BaseFragment;
import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment;

import extensions.TextViewExtensionsKt;

import formatting.CurrencyFormatter;

import mapping.RelationshipMapper;

import java.util.UUID;

import zv.b_2;

public final class InstallmentLimitClickListener implements View.OnClickListener {
   public final InstallmentLimitFragment fragment;

   public InstallmentLimitClickListener(InstallmentLimitFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      InstallmentLimitFragment fragment = this.fragment;
      fragment.trackClick("Click Ajukan Limit", "Pengajuan BridaBex - Ajukan Limit page");
      fragment.getAnalyticsHelper().logEvent("click_simpanAjukanLimit_button", "origination");
      fragment.getAnalyticsHelper().logEvent("Click_SubmitApplyLimit", "Button Submit Apply Limit");
      double minLimit = fragment.minLimit;
      double maxLimit = fragment.maxLimit;
      AppCompatEditText amountInput = (AppCompatEditText)fragment._$_findCachedViewById(R.id.et_input_loan_amount);
      // If the unformatted text is empty or not numeric, parseDouble throws NumberFormatException.
      double amount = Double.parseDouble(CurrencyFormatter.unformat(amountInput.getText().toString()));
      String fallback = "";
      // Both bounds are inclusive. With min 1,000,000 and max 5,000,000, an amount of 5,000,000 is
      // accepted, while 5,000,001 shows the error dialog.
      if (minLimit <= amount && amount <= maxLimit) {
         String draftId = fragment.draftId;
         String requestId;
         // Reuse the existing draft id, otherwise start a new request
         if (draftId != null && draftId.length() > 0 && "DRAFT".equals(fragment.currentStatus)) {
            requestId = String.valueOf(fragment.draftId);
         } else {
            requestId = UUID.randomUUID().toString();
         }
         // An empty type becomes "LOCATI". Any other value that isn't "LOCATI" is passed to
         // RelationshipMapper as an empty string.
         if (fragment.relationshipType.length() == 0) {
            fragment.relationshipType = "LOCATI";
         }
         String relationshipType = "LOCATI".equals(fragment.relationshipType) ? fragment.relationshipType : "";
         InstallmentLimitPresenter presenter = fragment.presenter;
         if (presenter != null) {
            String statementLetter;
            // fieldValue must parse as a double or this throws. A missing statement-letter
            // preference is sent as "".
            DraftOriginationBridaBexRequest request = new DraftOriginationBridaBexRequest("NEW", "LOCATI", null,
                  null, TextViewExtensionsKt.getTextValue((AppCompatEditText)fragment._$_findCachedViewById(R.id.sales_code_et), "sales_code_et"),
                  new DraftOriginationBridaBexRequest.Field(Double.valueOf(Double.parseDouble(fragment.fieldValue)),
                  Integer.valueOf(fragment.fieldDuration), fragment.fieldType),
                  new DraftOriginationBridaBexRequest.Relationship((statementLetter = fragment.getPreferenceHelper().preferences
                  .getString("encodeFotoStatementLetter", "")) != null ? statementLetter : fallback, RelationshipMapper.fromType(relationshipType)),
                  new DraftOriginationBridaBexRequest.CurrentStatus(fragment.currentStatus), null, 256, null);
            // Loading is shown before the request starts. The request's disposable is handed to
            // the presenter's disposables. With no presenter, a valid amount still sends nothing.
            presenter.view.showLoading();
            b_2 disposable = presenter.repository.createDraftOrigination(requestId, request, new DraftOriginationCallback(presenter));
            presenter.disposables.a(disposable);
         }
      } else {
         BaseFragment.showMessageDialog$default(fragment, "", "Limit yang anda ajukan tidak sesuai", 60);
      }
   }
}
