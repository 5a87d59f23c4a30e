/*
 * Shares a transaction as plain text. On click it logs an event, formats the record into styled
 * text and sends it through a SEND intent limited to one app package. When the record is null,
 * only the event is logged.
 */
package app.mvp;

import android.content.Intent;
import android.text.SpannedString;
import android.view.View;

import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity;
import com.teltatix.app.network.model.response.TransactionRecordById;

import invoice.InvoicePrinter;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public final class ShareInvoiceClickListener implements View.OnClickListener {

    public final SuccessCreateNoteActivity activity;
    public final TransactionRecordById invoice;
    public final InvoicePrinter invoicePrinter;

    public ShareInvoiceClickListener(
        SuccessCreateNoteActivity activity,
        TransactionRecordById invoice,
        InvoicePrinter invoicePrinter
    ) {
        this.activity = activity;
        this.invoice = invoice;
        this.invoicePrinter = invoicePrinter;
    }

    @Override
    public final void onClick(View it) {
        final SuccessCreateNoteActivity activity = this.activity;
        final TransactionRecordById invoice = this.invoice;
        final InvoicePrinter invoicePrinter = this.invoicePrinter;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null activity or printer throws NullPointerException here, before the event is
        // tracked.
        Intrinsics.checkNotNullParameter(invoicePrinter, "$spannedStringUtil");
        activity.trackEvent("Clicked Kirim Tagihan", "SuccessCreateNote");
        if (invoice != null) {
            SpannedString content = InvoicePrinter.formatTransaction(invoice);
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // toString drops the spans, so only the plain characters are shared.
                intent.putExtra("android.intent.extra.TEXT", content.toString());
                intent.setType("text/plain");
                // With the package fixed, startActivity throws ActivityNotFoundException when that
                // app is not installed; the catch below logs the error instead of letting the
                // click crash.
                intent.setPackage("com.whatsapp");
                activity.startActivity(intent);
            }
            catch (Exception e) {
                AppLog.INSTANCE.error(String.valueOf(e.getMessage()), e);
            }
        }
    }
}
