/*
 * When suppliers are loaded, binds the given supplier listener to the view held by the owning
 * presenter.
 */
package app.supplier2;

import app.di20.BasePresenter;
import emitter.EmitterSource;
import stream.SubscribeCallback;

/**
 * Hands the supplier listener over to the presenter's view.
 */
public final class SupplierListAdapterCallback implements SubscribeCallback {
  public final SupplierSelectionPresenter owner;

  @Override
  public final void onSuppliersLoaded(EmitterSource.SupplierListener param1) {
    // The view is read from the presenter and cast, so a null view or one that is not a
    // SupplierSelectionView throws.
    BasePresenter<?> presenter = owner;
    ((SupplierSelectionView) presenter.view).bindSupplierListener(param1);
  }

  public SupplierListAdapterCallback(SupplierSelectionPresenter owner) {
    this.owner = owner;
  }
}
