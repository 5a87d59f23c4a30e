/*
 * Cancels the applied promo on the loan confirmation screen: a click wraps the captured code in a
 * CancelPromoRequest and passes it to the activity's presenter.
 */
package promo;

import android.view.View;

import com.teltatix.app.stilib.data.model.request.CancelPromoRequest;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelPromoClickListener implements View.OnClickListener {

    public final String promoCode;

    public final LoanConfirmationActivity activity;

    public CancelPromoClickListener(String promoCode, LoanConfirmationActivity activity) {
        this.promoCode = promoCode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String promoCode = this.promoCode;
        LoanConfirmationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CancelPromoRequest request = new CancelPromoRequest(promoCode);
        // A null presenter makes the click do nothing, while a presenter that is not a
        // PromoPresenter makes this cast throw ClassCastException.
        PromoPresenter presenter = (PromoPresenter) activity.getPresenter();
        if (presenter != null) {
            // Progress is shown before the request starts; CancelPromoCallback receives the
            // outcome.
            presenter.getView().showProgress();
            // The handle returned by cancelPromo goes into the presenter's disposables, so it is
            // tracked with the presenter's other work.
            presenter.getDisposables().add(presenter.getPromoRepository().cancelPromo(request, new CancelPromoCallback(presenter)));
        }
    }
}
