/*
 * Passes one supplier item, fixed when the listener is built, to the adapter's supplier click
 * listener on each click of a view.
 */
package app.supplier2;

import android.view.View;

import com.teltatix.app.network.model.response.SuppliersListResponse;

/**
 * Forwards a click on a supplier item to the listener.
 */
public final class SupplierItemClickListener implements View.OnClickListener {
  public final SupplierListAdapter.OnSupplierClickListener listener;
  public final SuppliersListResponse.SupplierObject data;

  @Override
  public final void onClick(View view) {
    // The clicked view is ignored; only the captured item is sent.
    listener.onSupplierSelected(data);
  }

  public SupplierItemClickListener(SupplierListAdapter.OnSupplierClickListener listener,
      SuppliersListResponse.SupplierObject data) {
    this.listener = listener;
    this.data = data;
  }
}
