/*
 * Observable source that hands each subscriber's emitter to the presenter's view as its location
 * listener, so whatever the view sends through that emitter reaches the subscriber.
 */
package app.supplier;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements ObservableOnSubscribe<String> {
    public final SupplierListPresenter presenter;

    public ResultObserver(SupplierListPresenter supplierListPresenter) {
        this.presenter = supplierListPresenter;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<String> emitter) {
        SupplierListPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ((SupplierListView) presenter.getView()).setLocationListener(emitter);
    }
}
