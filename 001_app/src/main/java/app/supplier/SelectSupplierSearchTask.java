/*
 * Runnable that sends one search query to the supplier list presenter of the supplier selection
 * activity.
 */
package app.supplier;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectSupplierSearchTask implements Runnable {
    public final SelectSupplierActivity activity;
    public final String query;

    /**
     * The query is captured at construction, so the task searches with the text it was built with
     * even if the field changes before it runs.
     */
    public SelectSupplierSearchTask(SelectSupplierActivity selectSupplierActivity, String query) {
        this.activity = selectSupplierActivity;
        this.query = query;
    }

    @Override
    public final void run() {
        SelectSupplierActivity activity = this.activity;
        String query = this.query;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both captured values are checked for null, which throws before any presenter is looked
        // up.
        Intrinsics.checkNotNullParameter(query, "$query");
        SupplierListPresenter supplierListPresenter = activity.getPresenter();
        // If the activity has no presenter, the query is dropped.
        if (supplierListPresenter != null) {
            // Only the query is sent.
            supplierListPresenter.fetchSuppliers(null, null, null, null, query, null);
        }
    }
}
