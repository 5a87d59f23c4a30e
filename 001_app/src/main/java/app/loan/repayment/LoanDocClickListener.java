/*
 * Opens a loan's document in an external viewer when its row control is clicked. The URL from the
 * loan data gets a scheme if it lacks one and is sent as a PDF view intent. When the loan has no
 * URL, or no installed app can handle the intent, the row's holder shows an alert with the
 * text_loandoc_onproses string instead. Only the second case also goes to the error reporter.
 */
package app.loan.repayment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse;

import kotlin.text.StringsKt;

import reporting.ErrorReporter;

public final class LoanDocClickListener implements View.OnClickListener {
    public final MultipleLoansRepaymentResponse.DataLoans dataLoans;
    public final LoanRepaymentAdapter.LoanViewHolder holder;
    public final LoanRepaymentAdapter parent;

    public LoanDocClickListener(MultipleLoansRepaymentResponse.DataLoans dataLoans, LoanRepaymentAdapter.LoanViewHolder loanViewHolder, LoanRepaymentAdapter loanRepaymentAdapter) {
        this.dataLoans = dataLoans;
        this.holder = loanViewHolder;
        this.parent = loanRepaymentAdapter;
    }

    @Override
    public final void onClick(View view) {
        MultipleLoansRepaymentResponse.DataLoans dataLoans = this.dataLoans;
        LoanRepaymentAdapter.LoanViewHolder loanViewHolder = this.holder;
        LoanRepaymentAdapter loanRepaymentAdapter = this.parent;
        if (dataLoans.getLoanDocUrl() != null) {
            Context context = loanRepaymentAdapter.getContext();
            String loanDocUrl = dataLoans.getLoanDocUrl();
            if (loanDocUrl == null) {
                loanDocUrl = "";
            }
            // Prefix a scheme when the document URL has none
            String[] schemes = new String[]{"http://", "https://"};
            boolean hasScheme = false;
            for (int i = 0; i < 2; i++) {
                if (StringsKt.startsWith(loanDocUrl, schemes[i], true)) {
                    hasScheme = true;
                    break;
                }
            }
            Uri uri = !hasScheme ? Uri.parse("http://" + loanDocUrl) : Uri.parse(loanDocUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NEW_TASK allows the start from the adapter's context, which need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This sets the data again along with the PDF MIME type, so the system picks viewers
            // by type as well as by URI.
            intent.setDataAndType(uri, "application/pdf");
            try {
                context.startActivity(intent);
                return;
            }
            catch (ActivityNotFoundException activityNotFoundException) {
                // No viewer handles this intent, so the code falls back to the alert used for a
                // missing URL and reports the exception.
                String message = context.getString(R.string.text_loandoc_onproses);
                LoanRepaymentAdapter.LoanViewHolder.showAlert(loanViewHolder, context, message);
                ErrorReporter.getInstance().report(activityNotFoundException);
                return;
            }
        }
        // Reached only when the loan has no document URL.
        Context context = loanRepaymentAdapter.getContext();
        String message = context.getString(R.string.text_loandoc_onproses);
        LoanRepaymentAdapter.LoanViewHolder.showAlert(loanViewHolder, context, message);
    }
}
