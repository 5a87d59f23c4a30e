package app.supplier2;

import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;

import app.di20.BaseViewModelActivity;

/**
 * Runs a supplier search for the given query on the activity's presenter, if there is one.
 */
public final class SearchSuppliersRunnable implements Runnable {
  public final SelectSupplierActivity activity;
  public final String query;

  @Override
  public final void run() {
    BaseViewModelActivity<?> owner = activity;
    // The presenter is read when the runnable runs, not when it is posted; if it is null then,
    // nothing is searched.
    SupplierSelectionPresenter presenter = (SupplierSelectionPresenter) owner.getPresenter();
    if (presenter != null) {
      // The query goes in the third place, which the presenter sends as the supplier name.
      presenter.loadSuppliers(null, null, query);
    }
  }

  public SearchSuppliersRunnable(SelectSupplierActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }
}
