/*
 * Click handler for a supplier row in the draft order dialog that continues an existing draft
 * order. It looks up the dialog's listener, passes it the count, supplier id and supplier name
 * captured when the handler was built, and then closes the dialog.
 */
package app.draftorder;

import android.view.View;

import com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder.SupplierDraftOrderDialog;

public final class SupplierItemClickListener implements View.OnClickListener {
    public final SupplierDraftOrderDialog dialog;
    public final Integer count;
    public final String supplierId;
    public final String supplierName;
    public final Boolean isSelected;

    public SupplierItemClickListener(SupplierDraftOrderDialog dialog, Integer count, String supplierId, String supplierName, Boolean isSelected) {
        this.dialog = dialog;
        this.count = count;
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.isSelected = isSelected;
    }

    @Override
    public final void onClick(View view) {
        SupplierDraftOrderDialog.DraftOrderListener listener = this.dialog.getListener();
        if (listener != null) {
            // A null count is sent as 0, so a null count gives onExistingDraftOrderContinued(0,
            // id, name).
            int draftCount = this.count != null ? this.count.intValue() : 0;
            // The flag is evaluated but not passed on
            Boolean.TRUE.equals(this.isSelected);
            listener.onExistingDraftOrderContinued(draftCount, this.supplierId, this.supplierName);
        }
        // The dialog is dismissed even when no listener is set, so every click closes it.
        this.dialog.dismiss();
    }
}
