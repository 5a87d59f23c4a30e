package app.home.supplierlocation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.di20.BasePresenter;

public final class SupplierLocationCallback implements ObservableOnSubscribe<String> {
  public final LocationPresenter presenter;

  public SupplierLocationCallback(LocationPresenter locationPresenter) {
    this.presenter = locationPresenter;
  }

  @Override
  public final void subscribe(ObservableEmitter<String> emitter) {
    // The presenter's view must already be set and be a LocationView, or the cast fails.
    BasePresenter<?> presenter = this.presenter;
    // Passes the subscription source on to the presenter's view.
    ((LocationView) presenter.getView()).setPlaceListener(emitter);
  }
}
