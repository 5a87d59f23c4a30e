/*
 * Routes a view click to one of four behaviours chosen by the action code given at construction,
 * with activity holding the object that branch acts on. The object is cast to the type that branch
 * expects, so a code paired with the wrong object fails with a ClassCastException on click. Code 0
 * opens the privacy page in WebActivity, 1 submits the shared selected order items through the
 * presenter, 2 dismisses a list picker, and every other code confirms a date picker.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.auth.register.user.RegisterUserActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.network.model.request.TransactionRecordItemRequest;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject;
import com.teltatix.app.web.WebActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.NetworkGateway;
import app.callbacks.TransactionRecordByIdErrorForwarder;
import app.callbacks.TransactionRecordByIdSuccessForwarder;
import app.cart.ordering.SelectedOrderItems;
import app.salesrecord.TransactionPresenter;
import app.salesrecord.TransactionRecordCallback;
import functional.ApiCallHelperKt;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action click listeners
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all fall to the date-picker
     * branch.
     */
    public final int action;
    public final Object activity;

    public ActionClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RegisterUserActivity registerUserActivity = (RegisterUserActivity) activity;
                // Throws if the held object is null, before any string lookup.
                Intrinsics.checkNotNullParameter(registerUserActivity, "this$0");
                String url = registerUserActivity.getString(R.string.url_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_privacy_policy)");
                String title = registerUserActivity.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.privacy_policy)");
                Intent intent = new Intent(registerUserActivity, WebActivity.class);
                // The same webUrl and pageTitle extra keys carry the terms page in
                // NavigationClickListener.
                intent.putExtra("webUrl", url);
                intent.putExtra("pageTitle", title);
                registerUserActivity.startActivity(intent);
                break;
            }
            case 1: {
                SalesRecordActivity salesRecordActivity = (SalesRecordActivity) activity;
                Intrinsics.checkNotNullParameter(salesRecordActivity, "this$0");
                salesRecordActivity.trackEvent("Clicked Selesai", "SalesRecordActivity");
                // Reads the shared static selection. trxRecordId is sent as the id for
                // addTrxRecordItemsById.
                List<TransactionRecordItemRequest> orderItems = SelectedOrderItems.INSTANCE.getSelectedItems();
                int trxRecordId = SelectedOrderItems.INSTANCE.getTrxRecordId();
                TransactionPresenter transactionPresenter = salesRecordActivity.getPresenter();
                // Without a presenter nothing is sent and no loading indicator is shown.
                if (transactionPresenter != null) {
                    // The normalized list, not the raw selection, is what the service call
                    // receives.
                    ArrayList traxList = salesRecordActivity.getRecordNormalizer().normalize(orderItems);
                    transactionPresenter.getView().showLoading();
                    NetworkGateway repository = transactionPresenter.getRepository();
                    TransactionRecordCallback presenterCallback = new TransactionRecordCallback(transactionPresenter);
                    // getClass() throws a NullPointerException when repository is null, so the
                    // call stops here before any request is built.
                    repository.getClass();
                    // The request runs on the default schedulers, and success and error are both
                    // forwarded to one TransactionRecordCallback bound to this presenter.
                    Disposable subscriptionTrx = ApiCallHelperKt.subscribeWithCallbacks(ApiCallHelperKt.applyDefaultSchedulers(repository.getService().addTrxRecordItemsById(trxRecordId, traxList)),
                            new TransactionRecordByIdSuccessForwarder(presenterCallback),
                            new TransactionRecordByIdErrorForwarder(presenterCallback));
                    // Keeping the subscription in the presenter's disposables lets it be disposed
                    // with the presenter's other work.
                    transactionPresenter.getDisposables().add(subscriptionTrx);
                }
                break;
            }
            case 2: {
                ListPickerDialogObject listPickerDialogObject = (ListPickerDialogObject) activity;
                Intrinsics.checkNotNullParameter(listPickerDialogObject, "this$0");
                listPickerDialogObject.dismiss();
                break;
            }
            default: {
                DatePickerDialog datePickerDialog = (DatePickerDialog) activity;
                datePickerDialog.tryVibrate();
                // Listener notification comes before dismiss, unlike CompositeClickListener's date
                // branch, which cancels without notifying.
                datePickerDialog.notifyOnDateListener();
                datePickerDialog.dismiss();
                break;
            }
        }
    }
}
