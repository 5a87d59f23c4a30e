package app.supplier;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements ObservableOnSubscribe<String> {
    public final SupplierListPresenter viewModel;

    public ResultObserver(SupplierListPresenter supplierListPresenter) {
        this.viewModel = supplierListPresenter;
    }

    /**
     * Hands the emitter to the view, which pushes location results. The presenter's view must be a
     * SupplierListView.
     */
    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<String> emitter) {
        SupplierListPresenter this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((SupplierListView) this$0.getView()).setLocationListener(emitter);
    }
}
