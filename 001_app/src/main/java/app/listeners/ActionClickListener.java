/*
 * One click listener serves four screens, and the caseIndex fixed at construction decides which: 0
 * expects a DialogCompanyInfo, 1 an AddToCartV2Activity, 2 a MerchantInputActivity, and any other
 * value a ScheduleTransactionActivity. The target is only cast inside the chosen branch, so a
 * wrong index/target pair fails with ClassCastException when the view is clicked, not when the
 * listener is built. Case 0 dismisses the dialog and notifies its static listener. Case 1 logs an
 * analytics event and asks for confirmation. Case 2 builds a CustomerRequest from the form and
 * submits it through the presenter's repository. The default logs an event and opens the schedule
 * picker.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.dialog.openapp.DialogCompanyInfo;
import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity;
import com.teltatix.app.network.model.request.CustomerRequest;
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity;

import app.addtocart.PhotoOrderPermissionListener;
import app.orders.OnlineOrderTracker;
import app.textwatch.EditTextExtKt;
import app.home.merchant.CustomerPresenter;
import app.home.merchant.CreateCustomerCallback;
import app.callbacks.CreateCustomerSuccessHandler;
import app.callbacks.CreateCustomerErrorHandler;
import app.callbacks.NetworkGateway;
import functional.ApiCallHelper;
import io.reactivex.disposables.Disposable;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the onClick branch; it never changes after construction.
     */
    private final int caseIndex;
    /**
     * Held as Object because each branch needs a different type; every branch casts it before use.
     */
    private final Object target;

    public ActionClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (caseIndex) {
            case 0:
            {
                final DialogCompanyInfo dialogCompanyInfo = (DialogCompanyInfo) target;
                // The dialog is dismissed before its listener runs. The listener is a static field
                // on DialogCompanyInfo, so it can be null when nothing has registered one, and the
                // call is skipped in that case.
                dialogCompanyInfo.dismiss();

                final DialogCompanyInfo.CompanyInfoListener companyInfoListener = DialogCompanyInfo.listener;
                if (companyInfoListener != null) {
                    companyInfoListener.onPrimaryAction();
                }
                break;
            }
            case 1:
            {
                final AddToCartV2Activity addToCartV2Activity
                        = (AddToCartV2Activity) target;
                ((OnlineOrderTracker) addToCartV2Activity.getOnlineOrderAnalytics()).trackOnlineOrder("clicked_camera_icon_cart_screen", "", "", "");
                // This branch only tracks the tap and shows the confirmation. The confirm path is
                // handled by PhotoOrderPermissionListener, which wraps the same activity.
                WarningDialogWithDoubleButton warningDialogWithDoubleButton = WarningDialogWithDoubleButton.Factory.INSTANCE.newInstance(
                        addToCartV2Activity.getString(R.string.alert_tile_are_you_you_want_to_change_the_order_method),
                        addToCartV2Activity.getString(R.string.alert_message_if_you_use_a_photo_there_will_be_a_verification_process),
                        addToCartV2Activity.getString(R.string.text_cancel),
                        addToCartV2Activity.getString(R.string.yes_go_on),
                        new PhotoOrderPermissionListener(addToCartV2Activity)
                );
                FragmentManager supportFragmentManager = addToCartV2Activity.getSupportFragmentManager();
                warningDialogWithDoubleButton.showDialog(supportFragmentManager);
                break;
            }
            case 2:
            {
                final MerchantInputActivity merchantInputActivity = (MerchantInputActivity) target;

                String merchantName = EditTextExtKt.textOf(((AppCompatEditText) merchantInputActivity.findCachedView(R.id.et_merchant_name)));
                String merchantPhoneNumber = EditTextExtKt.textOf(((AppCompatEditText) merchantInputActivity.findCachedView(R.id.et_merchant_phone_number)));

                // A missing "loginMerchantType" key yields the "" default. The next line also
                // turns a stored null into "", so merchantType is never null.
                String storedMerchantType = merchantInputActivity.getPreferences().getSharedPreferences().getString("loginMerchantType", "");
                String merchantType = storedMerchantType == null ? "" : storedMerchantType;
                String userId = merchantInputActivity.getPreferences().getUserId();

                String ownerName = EditTextExtKt.textOf(((AppCompatEditText) merchantInputActivity.findCachedView(R.id.et_owner_name)));

                String merchantAddress = EditTextExtKt.textOf(((AppCompatEditText) merchantInputActivity.findCachedView(R.id.et_merchant_address)));

                // If there is no intent or no BUYER_TYPE extra, the flag stays false. true maps to
                // "GROSIRAN" and false to "SATUAN".
                boolean bbyType = false;
                Intent intent = merchantInputActivity.getIntent();
                if(intent != null)
                    bbyType = intent.getBooleanExtra("BUYER_TYPE", false);
                String buyerType = bbyType ? "GROSIRAN" : "SATUAN";

                // Argument order must match the CustomerRequest constructor: the owner is the
                // customer's name, the merchant (store) name its storeName.
                CustomerRequest customerRequest = new CustomerRequest(true, ownerName, merchantPhoneNumber, userId, merchantType, merchantAddress, merchantName, buyerType);
                CustomerPresenter customerPresenter = merchantInputActivity.getPresenter();
                // With no presenter the click does nothing: no progress is shown and no request is
                // sent.
                if (customerPresenter != null) {
                    // The progress indicator is shown before the request starts; this branch does
                    // not hide it again itself.
                    customerPresenter.getView().showProgress();
                    NetworkGateway networkGateway = customerPresenter.repository;
                    CreateCustomerCallback createCustomerCallback = new CreateCustomerCallback(customerPresenter);
                    // The createCustomer call is wrapped by applySchedulers. The success and error
                    // handlers both forward to one CreateCustomerCallback bound to this presenter.
                    Disposable disposable = ApiCallHelper.subscribe(
                            ApiCallHelper.applySchedulers(networkGateway.getService().createCustomer(customerRequest)),
                            new CreateCustomerSuccessHandler(createCustomerCallback),
                            new CreateCustomerErrorHandler(createCustomerCallback));
                    // The subscription is kept in the presenter's disposables so it can be
                    // disposed along with the presenter's other subscriptions.
                    customerPresenter.getDisposables().add(disposable);
                }
                break;
            }
            default:
            {
                final ScheduleTransactionActivity scheduleTransactionActivity
                        = (ScheduleTransactionActivity) target;

                // Reached for every caseIndex other than 0, 1 and 2.
                scheduleTransactionActivity.getEventTracker().trackAction("click_masukkanTanggalBelanja_field",  "Chose Shopping Date");

                scheduleTransactionActivity.showSchedulePicker();
                break;
            }
        }
    }
}
