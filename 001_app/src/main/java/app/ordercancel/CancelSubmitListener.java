/*
 * Submits an order cancellation when the continue button is clicked. The reason text is taken from
 * the free-text field or from the checked radio button's label. It is posted with the
 * merchant-cancelled type for the stored order id through the presenter's repository service. The
 * view shows loading first, and the outcome goes to a CancellationResponseCallback built on the
 * presenter.
 */
package app.ordercancel;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity;
import com.teltatix.app.network.model.request.CancellationReasonRequest;

import app.textwatch.EditTextExtKt;

import app.callbacks.AwanResponseSuccessECallback;
import app.callbacks.NetworkGateway;

import functional.ApiCallHelperKt;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public final class CancelSubmitListener implements View.OnClickListener {
    public final OrderCancellationReasonActivity activity;
    public final int orderId;

    public CancelSubmitListener(OrderCancellationReasonActivity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View view) {
        OrderCancellationReasonActivity activity = this.activity;
        int orderId = this.orderId;
        int checkedRadioButtonId = ((RadioGroup)activity.getCachedView(R.id.rg_cancellation)).getCheckedRadioButtonId();
        // For rb_etc the typed message is sent. For any other button, its visible label becomes
        // the reason text.
        String etcReason = checkedRadioButtonId == R.id.rb_etc ? EditTextExtKt.textOf((AppCompatEditText)activity.getCachedView(R.id.et_cancel_reason_message)) : ((RadioButton)activity.findViewById(checkedRadioButtonId)).getText().toString();
        // The cancel type is fixed to MERCHANT_CANCELLED for every submission, whatever reason was
        // chosen.
        CancellationReasonRequest cancellationReasonRequest = new CancellationReasonRequest(etcReason, CancellationReasonRequest.OrderCancelReason.MERCHANT_CANCELLED);
        CancellationReasonPresenter presenter = activity.getPresenter();
        // Without a presenter the click does nothing at all, not even the loading indicator.
        if (presenter != null) {
            presenter.getView().showLoading();
            NetworkGateway repository = presenter.getRepository();
            CancellationResponseCallback callback = new CancellationResponseCallback(presenter);
            // Success goes through AwanResponseSuccessECallback and errors go straight to
            // callback.onError. The lambda returns Unit because the error handler is a Kotlin
            // function type.
            Disposable disposable = ApiCallHelperKt.subscribeWithCallbacks(ApiCallHelperKt.applyDefaultSchedulers(repository.getService().postCancelOrderV2(orderId, cancellationReasonRequest)), new AwanResponseSuccessECallback(callback), error -> {
                callback.onError(error);
                return Unit.INSTANCE;
            });
            // Adding the subscription to the presenter's disposables ties the request to their
            // lifetime, so clearing them cancels a pending call.
            presenter.getDisposables().add(disposable);
        }
    }
}
