/*
 * Carries a query and a province name into a deferred call to the activity presenter's loadCities.
 * The presenter is read when run executes, not at construction, and a null presenter makes the run
 * do nothing.
 */
package app.home.supplierlocation;

import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;

public final class ProvinceSearchRunnable implements Runnable {
  public final SupplierLocationActivity activity;
  public final String query;
  public final String provinceName;

  public ProvinceSearchRunnable(SupplierLocationActivity supplierLocationActivity, String query, String provinceName) {
    this.activity = supplierLocationActivity;
    this.query = query;
    this.provinceName = provinceName;
  }

  @Override
  public final void run() {
    LocationPresenter presenter = activity.getPresenter();
    if (presenter != null) {
      presenter.loadCities(query, provinceName);
    }
  }
}
