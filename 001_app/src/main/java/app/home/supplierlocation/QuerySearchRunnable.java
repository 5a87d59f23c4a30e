/*
 * Defers a call to loadProvinces with the stored query on the activity's presenter, read at run
 * time; if that presenter is null, nothing happens.
 */
package app.home.supplierlocation;

import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;

public final class QuerySearchRunnable implements Runnable {
  public final SupplierLocationActivity activity;
  public final String query;

  public QuerySearchRunnable(SupplierLocationActivity supplierLocationActivity, String query) {
    this.activity = supplierLocationActivity;
    this.query = query;
  }

  @Override
  public final void run() {
    LocationPresenter presenter = activity.getPresenter();
    if (presenter != null) {
      presenter.loadProvinces(query);
    }
  }
}
