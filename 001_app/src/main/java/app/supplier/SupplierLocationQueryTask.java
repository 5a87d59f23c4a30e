/*
 * Runnable that asks the places presenter of the supplier location activity to search by a
 * captured query.
 */
package app.supplier;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierLocationQueryTask implements Runnable {
    public final SupplierLocationActivity activity;
    public final String query;

    public SupplierLocationQueryTask(SupplierLocationActivity supplierLocationActivity, String query) {
        this.activity = supplierLocationActivity;
        this.query = query;
    }

    @Override
    public final void run() {
        SupplierLocationActivity activity = this.activity;
        String query = this.query;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both captured values must be non-null; checkNotNullParameter throws before any search
        // otherwise.
        Intrinsics.checkNotNullParameter(query, "$query");
        PlacesPresenter placePresenter = activity.getPresenter();
        // When the activity has no presenter, the search is skipped without error.
        if (placePresenter != null) {
            placePresenter.searchPlacesByQuery(query);
        }
    }
}
