/*
 * Shares one transaction record as plain text through WhatsApp. onClick first asks the package
 * manager whether the WhatsApp package is installed. If it is, the record is formatted with
 * InvoicePrinter and sent in an ACTION_SEND intent aimed at that package. If it is not, a short
 * toast is shown and nothing is sent.
 */
package app.home.transaction;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity;
import com.teltatix.app.network.model.response.TransactionRecordById;

import invoice.InvoicePrinter;
import logging.AppLog;

public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final TransactionRecordDetailActivity activity;
    public final InvoicePrinter spannableStringUtil;
    public final TransactionRecordById transactionRecordById;

    public WhatsAppShareClickListener(TransactionRecordDetailActivity activity,
                                      InvoicePrinter spannableStringUtil,
                                      TransactionRecordById transactionRecordById) {
        this.activity = activity;
        this.spannableStringUtil = spannableStringUtil;
        this.transactionRecordById = transactionRecordById;
    }

    @Override
    public final void onClick(View view) {
        if (isWhatsappInstalled()) {
            // formatTransaction is called statically on the stored record, and toString turns its
            // result into the plain string that the text/plain intent carries.
            String message = InvoicePrinter.formatTransaction(transactionRecordById).toString();
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
                // Setting the package sends the intent straight to WhatsApp, so the system does
                // not offer other share targets.
                sendIntent.setPackage("com.whatsapp");
                activity.startActivity(sendIntent);
            } catch (Exception e) {
                // If startActivity fails, for example with no matching activity, the error is only
                // logged. String.valueOf turns a null message into the text "null" rather than
                // passing null.
                AppLog.INSTANCE.error(String.valueOf(e.getMessage()), e);
            }
        } else {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "WhatsApp is not currently installed on your phone",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    private boolean isWhatsappInstalled() {
        PackageManager packageManager = activity.getPackageManager();
        boolean isWhatsappInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // the flag false. The returned info itself is discarded.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isWhatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException ignore) {

        }
        return isWhatsappInstalled;
    }
}
