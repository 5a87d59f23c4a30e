package app.supplier;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;

import ix.Intrinsics;

public final class SelectSupplierSearchTask implements Runnable {
    public final SelectSupplierActivity activity;
    public final String query;

    public SelectSupplierSearchTask(SelectSupplierActivity selectSupplierActivity, String str) {
        this.activity = selectSupplierActivity;
        this.query = str;
    }

    @Override
    public final void run() {
        SelectSupplierActivity this$0 = this.activity;
        String query = this.query;
        int i = SelectSupplierActivity.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        SupplierListPresenter supplierListPresenter = this$0.presenter;
        // With no presenter attached the search is dropped silently.
        if (supplierListPresenter != null) {
            // Mask 47 is 1+2+4+8+32, which defaults every optional argument except the fifth. Only
            // the query is sent.
            SupplierListPresenter.fetchSuppliers$default(supplierListPresenter, null, null, null, null, query, null, 47);
        }
    }
}
