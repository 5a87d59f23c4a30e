/*
 * Click listener tied to one supplier object that reports that supplier to the selection listener
 * when the view is clicked.
 */
package app.supplier;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.SuppliersListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierItemClickListener implements View.OnClickListener {
    public final SupplierListAdapter.SupplierSelectionListener afunction;
    public final SuppliersListResponse.SupplierObject full;

    /**
     * The constructor takes the supplier first and the listener second, the reverse of the field
     * order.
     */
    public SupplierItemClickListener(SuppliersListResponse.SupplierObject supplierObject, SupplierListAdapter.SupplierSelectionListener supplierSelectionListener) {
        this.afunction = supplierSelectionListener;
        this.full = supplierObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupplierListAdapter.SupplierSelectionListener listener = this.afunction;
        SuppliersListResponse.SupplierObject data = this.full;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The clicked view is not used; the supplier captured at construction is what is passed,
        // so a view showing another supplier needs a new listener.
        listener.onSupplierSelected(data);
    }
}
