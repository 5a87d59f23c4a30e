package app.home.supplierlocation;

import jw.a0_2;

import xv.o_2;

import app.di20.BasePresenter;

public final class SupplierLocationCallback implements o_2 {
  public final LocationPresenter viewModelOwner;

  public SupplierLocationCallback(LocationPresenter locationPresenter) {
    this.viewModelOwner = locationPresenter;
  }

  @Override
  public final void a(a0_2.a_2 supplierListener) {
    // The presenter's view must already be set and be a SupplierLocationView, or the cast or call
    // fails.
    BasePresenter<?> presenter = this.viewModelOwner;
    // Passes the subscription source on to the presenter's view.
    ((SupplierLocationView) presenter.view).onSubscribe(supplierListener);
  }
}
