/*
 * Click handler that asks for a new draft order for a supplier. It passes the count, id, name and
 * selection flag to the dialog's listener when one is set, then dismisses the dialog in either
 * case.
 */
package app.draftorder;

import android.view.View;

import com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder.SupplierDraftOrderDialog;

public final class SupplierSelectClickListener implements View.OnClickListener {
    public final SupplierDraftOrderDialog dialog;
    public final Integer count;
    public final String supplierId;
    public final String supplierName;
    public final Boolean isSelected;

    public SupplierSelectClickListener(SupplierDraftOrderDialog dialog, Integer count, String supplierId, String supplierName, Boolean isSelected) {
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
            // Null inputs are normalised here: a null count becomes 0, and a null or FALSE
            // isSelected becomes false, so only Boolean.TRUE gives true.
            listener.onNewDraftOrderRequested(this.count != null ? this.count.intValue() : 0, this.supplierId, this.supplierName, Boolean.TRUE.equals(this.isSelected));
        }
        this.dialog.dismiss();
    }
}
