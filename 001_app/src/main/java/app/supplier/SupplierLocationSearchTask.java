/*
 * Runnable that asks the places presenter to search by location, passing the captured query
 * together with a province name.
 */
package app.supplier;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierLocationSearchTask implements Runnable {
    public final SupplierLocationActivity activity;
    public final String query;
    public final String provinceName;

    public SupplierLocationSearchTask(SupplierLocationActivity supplierLocationActivity, String query, String provinceName) {
        this.activity = supplierLocationActivity;
        this.query = query;
        this.provinceName = provinceName;
    }

    @Override
    public final void run() {
        SupplierLocationActivity activity = this.activity;
        String query = this.query;
        String provinceName = this.provinceName;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        // All three captured values are checked before the presenter is looked up, so a null
        // province throws instead of searching without it.
        Intrinsics.checkNotNullParameter(provinceName, "$provinceName");
        PlacesPresenter placePresenter = activity.getPresenter();
        // When the activity has no presenter, nothing is searched.
        if (placePresenter != null) {
            // The query goes first and the province second; swapping them would search the wrong
            // way round.
            placePresenter.searchPlacesByLocation(query, provinceName);
        }
    }
}
