/*
 * Click handler that shows a supplier detail dialog built from the name and address captured at
 * construction, using the activity's support fragment manager under the tag
 * PopUpDetailSupplierDialog.
 */
package app.kyc.origination;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;
import com.teltatix.app.stilib.ui.dialog.kyc.PopUpDetailSupplierDialog;

public final class SupplierDetailClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final String supplierAddress;
    public final String supplierName;

    /**
     * The parameter order is name, address, activity; swapping the two strings would show each
     * value in the other's place.
     */
    public SupplierDetailClickListener(String supplierName, String supplierAddress, FragmentActivity bridaBexActivity) {
        this.supplierName = supplierName;
        this.supplierAddress = supplierAddress;
        this.activity = bridaBexActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment fragment = PopUpDetailSupplierDialog.Factory.INSTANCE.newInstance(this.supplierName, this.supplierAddress);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Each click creates and shows a new dialog; nothing here checks whether one with this tag
        // is already showing.
        fragment.show(supportFragmentManager, "PopUpDetailSupplierDialog");
    }
}
