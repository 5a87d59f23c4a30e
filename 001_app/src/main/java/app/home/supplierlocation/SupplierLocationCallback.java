package app.home.supplierlocation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.di20.BasePresenter;

public final class SupplierLocationCallback implements ObservableOnSubscribe<String> {
  public final LocationPresenter viewModelOwner;

  public SupplierLocationCallback(LocationPresenter locationPresenter) {
    this.viewModelOwner = locationPresenter;
  }

  @Override
  public final void subscribe(ObservableEmitter<String> supplierListener) {
    // The presenter's view must already be set and be a LocationView, or the cast fails.
    BasePresenter<?> presenter = this.viewModelOwner;
    // Passes the subscription source on to the presenter's view.
    ((LocationView) presenter.getView()).setPlaceListener(supplierListener);
  }
}
