/*
 * Handles three click paths, chosen by action index, on the activity passed to the constructor.
 * Action 0 builds a supplier-submission request from the edit-profile form and sends it through
 * the presenter's gateway. Action 1 logs an analytics event and clears the supplier search. Any
 * other value checks the EDC transaction screen and posts the transaction through the presenter's
 * repository. Both network paths show loading before the request and add its Disposable to the
 * presenter's disposables.
 */
package app.profile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltatix.app.R;
import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity;
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;
import com.teltatix.app.network.model.request.SubmitSuppliersForMerchantRequest;
import com.teltatix.app.stilib.data.model.request.SubmitTransactionEdc;
import com.teltatix.app.stilib.ui.activity.transaction.edc.transaction.TransactionEdcActivity;

import app.base.BaseActivity;
import app.callbacks.NetworkGateway;
import io.reactivex.disposables.Disposable;
import kotlin.text.StringsKt;
import app.common.RxExtensionsKt;
import app.edc.hilt.EdcTransactionCallback;
import app.edc.hilt.EdcTransactionPresenter;
import app.network.callback.AwanRepository;
import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;

import functional.ApiCallHelper;



// Shared click listener; the action index selects which activity's handler runs.
public final class SupplierClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the profile and supplier paths. Any other value runs the EDC transaction
     * path.
     */
    public final int action;
    /**
     * Typed as AppCompatActivity and cast down to the concrete activity in each case. A mismatch
     * throws ClassCastException on click.
     */
    public final AppCompatActivity target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                EditMerchantProfileActivity activity = (EditMerchantProfileActivity) target;
                String address = String.valueOf(((AppCompatEditText) activity.findViewCached(R.id.et_merchant_address)).getText());
                String name = String.valueOf(((AppCompatEditText) activity.findViewCached(R.id.et_merchant_name)).getText());
                // A blank address is sent as null
                String merchantAddress = StringsKt.isBlank(address) ? null : address;
                // City and province are sent exactly as the activity holds them, with no check
                // made here.
                String city = activity.getCity();
                String province = activity.getProvince();
                // The third argument is always null here. For example, with address "   " and name
                // "Shop A", the request carries (null, "Shop A", null, city, province). A
                // non-blank address is sent untrimmed.
                SubmitSuppliersForMerchantRequest request = new SubmitSuppliersForMerchantRequest(merchantAddress, name, null,
                        city, province);
                EditProfilePresenter presenter = activity.getPresenter();
                // If getPresenter returns null, the click does nothing: no loading is shown and no
                // request is sent.
                if (presenter != null) {
                    // Loading is shown before the request starts. Both the result and the error go
                    // to one ProfileUpdateCallback.
                    presenter.getView().showLoading();
                    NetworkGateway gateway = presenter.getRepository();
                    ProfileUpdateCallback callback = new ProfileUpdateCallback(presenter);
                    Disposable disposable = gateway.submitSuppliersForMerchant(request, callback);
                    // The subscription is kept with the presenter's other disposables instead of
                    // being left unreferenced.
                    presenter.getDisposables().add(disposable);
                }
                break;
            }
            case 1: {
                SelectSupplierActivity activity = (SelectSupplierActivity) target;
                OnlineOrderAnalytics analytics = activity.onlineOrderAnalytics;
                ((OnlineOrderTracker) analytics).trackOnlineOrder("clicked_clear_supplier_name", "", "", "");
                View clearSearchView = (AppCompatTextView) activity.findViewById(R.id.clearSearchTextView);
                // Returns to the empty-search state, and the query text is cleared.
                clearSearchView.setVisibility(View.GONE);
                View noSupplierSelectedView = activity.findViewById(R.id.noSupplierSelectedInclude);
                // The no-supplier-selected include is shown while the no-results layout is hidden.
                noSupplierSelectedView.setVisibility(View.VISIBLE);
                View noSuppliersFoundView = (LinearLayout) activity.findViewById(R.id.ll_no_suppliers_found);
                noSuppliersFoundView.setVisibility(View.GONE);
                ((AppCompatEditText) activity.findViewById(R.id.et_supplier_name)).setText(null);
                break;
            }
            default: {
                TransactionEdcActivity activity = (TransactionEdcActivity) target;
                // The click is tracked whether or not the screen can go on to submit.
                activity.trackEvent("Click 'Lanjutkan Transaksi'", "");
                // A null handshake id or a null presenter ends the click silently, with no alert.
                if (activity.getNextEnabled()) {
                    if (activity.getHandShakeId() != null) {
                        EdcTransactionPresenter presenter = activity.getPresenter();
                        if (presenter != null) {
                            String billingCycle = activity.getBillingCycleRequested();
                            // A null billing cycle becomes "" and a null tenor becomes 0. For
                            // example, with both null and amount 150000.0, the request is ("", 0,
                            // 150000.0, checked).
                            String billingCycleOrEmpty = billingCycle != null ? billingCycle : "";
                            Integer tenor = activity.getTenorValue();
                            int tenorValue = tenor != null ? tenor.intValue() : 0;
                            double amount = activity.getTrxAmountTemp();
                            // The handshake id is passed to postDataTrasactionEdc as a separate
                            // argument, not inside the request body.
                            String transactionId = activity.getHandShakeId();
                            boolean salesHelpChecked = ((CheckBox) activity.findViewById(R.id.sales_help_cb)).isChecked();
                            // Loading is shown only after every input has been read, just before
                            // the request is built.
                            presenter.getView().showLoading();
                            SubmitTransactionEdc edc = new SubmitTransactionEdc(billingCycleOrEmpty, Integer.valueOf(tenorValue),
                                    Double.valueOf(amount), Boolean.valueOf(salesHelpChecked));
                            AwanRepository repository = presenter.getRepository();
                            EdcTransactionCallback callback = new EdcTransactionCallback(presenter);
                            // The service call is wrapped by ioToMainThread before subscribing.
                            // Each lambda returns Unit because the Kotlin function types require a
                            // return value.
                            Disposable disposable = RxExtensionsKt.subscribeWithCallbacks(
                                    RxExtensionsKt.ioToMainThread(repository.getService().postDataTrasactionEdc(edc, transactionId)),
                                    result -> { callback.onSuccess(result); return kotlin.Unit.INSTANCE; },
                                    error -> { callback.onError(error); return kotlin.Unit.INSTANCE; });
                            presenter.getDisposables().add(disposable);
                        }
                    }
                } else {
                    // The message asks the user to choose the desired tenor. It is shown whenever
                    // getNextEnabled is false.
                    activity.showAlertDialog("", "Silakan memilih tenor yang di inginkan!", null, null, true);
                }
                break;
            }
        }
    }

    public SupplierClickListener(AppCompatActivity activity, int action) {
        // The constructor takes (activity, action), the reverse of the other listeners' (action,
        // target) order.
        this.action = action;
        this.target = activity;
    }
}
