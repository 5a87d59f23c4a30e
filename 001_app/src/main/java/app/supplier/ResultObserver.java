package app.supplier;

import emitters.CreateSource;

import reactive.OnSubscribe;

import ix.Intrinsics;

public final class ResultObserver implements OnSubscribe {
    public final SupplierListPresenter viewModel;

    public ResultObserver(SupplierListPresenter supplierListPresenter) {
        this.viewModel = supplierListPresenter;
    }

    /**
     * Hands the emitter to the view, which pushes location results. The presenter's view must be a
     * SupplierListView.
     */
    @Override // reactive.OnSubscribe
    public final void subscribe(CreateSource.Emitter emitter) {
        SupplierListPresenter this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((SupplierListView) this$0.view).setLocationListener(emitter);
    }
}
