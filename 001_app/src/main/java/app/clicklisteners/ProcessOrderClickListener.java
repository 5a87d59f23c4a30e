/*
 * Handles a click for one of three activities, chosen by choice; the constructor takes the
 * activity first. On the online-order payment screen it logs the process-order click, then either
 * redeems the return coupons through the presenter's repository or calls placeOrder. On the
 * location permission screen it opens this app's system settings page. On KYC onboarding it logs
 * the step, then either requests location permission or opens supplier selection.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.permissions.LocationPermissionDetailActivity;
import com.teltatix.app.network.model.ReturnCoupon;
import com.teltatix.app.network.model.request.UseReturnCouponRequest;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;

import java.util.ArrayList;

import functional.ApiCallHelper;
import app.callbacks.NetworkGateway;
import app.callbacks.UseReturnCouponFailureCallback;
import app.callbacks.UseReturnCouponSuccessHandler;
import app.image.Navigator;
import app.kyc.onboarding.EmptyAction;
import app.kyc.onboarding.LocationPermissionCheck;
import io.reactivex.disposables.CompositeDisposable;
import app.orders.OnlineOrderTracker;

public final class ProcessOrderClickListener implements View.OnClickListener {
    // 0: payment method screen, 1: location permission screen, otherwise KYC onboarding
    public final int choice;
    public final AppCompatActivity target;

    public ProcessOrderClickListener(AppCompatActivity activity, int choice) {
        this.target = activity;
        this.choice = choice;
    }

    @Override
    public final void onClick(View v) {

        switch (choice) {
            case 0:
                PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
                activity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_good_rating", "", "", "");
                activity.trackEvent("Clicked on Proses Pesanan", "");
                // With return coupons present, they are redeemed through the presenter and
                // placeOrder is not called here. With none, the order is submitted directly.
                if (!activity.getReturnCoupons().isEmpty()) {
                    // With no presenter, nothing is sent and placeOrder is not called either, so
                    // the click has no effect beyond the tracking calls.
                    LoanDetailsPresenter presenter = activity.getPresenter();
                    if (presenter != null) {
                        Integer storedOrderId = activity.getOrderId();
                        // A missing order id is sent as 0.
                        int orderId = storedOrderId != null ? storedOrderId.intValue() : 0;
                        Iterable<ReturnCoupon> coupons = activity.getReturnCoupons();
                        ArrayList<Long> couponIds = new ArrayList<>();
                        for (ReturnCoupon coupon : coupons) {
                            Long id = coupon.getId();
                            // Coupon ids are collected in list order, and a null id is sent as 0;
                            // coupons with ids 5 and null yield [5, 0].
                            couponIds.add(Long.valueOf(id != null ? id.longValue() : 0L));
                        }
                        // Clearing or disposing this container cancels a request that is still in
                        // flight.
                        CompositeDisposable disposables = presenter.getDisposables();
                        NetworkGateway gateway = presenter.getRepository();
                        ReturnCouponCallback resultHandler = new ReturnCouponCallback(presenter);
                        // The subscription is kept in the presenter's disposables. Success and
                        // failure both report to the same ReturnCouponCallback.
                        disposables.add(ApiCallHelper.subscribe(ApiCallHelper.applySchedulers(gateway.getService().useReturnCoupons(orderId, new UseReturnCouponRequest(couponIds))),
                                new UseReturnCouponSuccessHandler(resultHandler), new UseReturnCouponFailureCallback(resultHandler)));
                    }
                } else {
                    activity.placeOrder();
                }
                return;

            case 1:
                LocationPermissionDetailActivity permissionActivity = (LocationPermissionDetailActivity) target;
                // The settings action, together with a "package:" URI built from this app's
                // package name, opens the system details page for this app, where its permissions
                // can be changed.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                // The result comes back to the activity's onActivityResult under request code
                // 11982.
                permissionActivity.startActivityForResult(intent, 11982);
                return;

            default:
                OnboardingKycActivity onboardingActivity = (OnboardingKycActivity)  target;
                onboardingActivity.trackEvent("View second step Pilih Supplier", "Data Pribadi page");
                // An open-apps merchant picks a supplier near the current location, so location
                // permission is requested first; otherwise the supplier list opens directly.
                if (java.util.Objects.equals(onboardingActivity.openApps, true)) {
                    // Reached only when openApps equals Boolean.TRUE; a null or false openApps
                    // goes to the else branch. LocationPermissionCheck and EmptyAction are the two
                    // callbacks handed to the request.
                    onboardingActivity.requestLocationPermission(
                            new LocationPermissionCheck(onboardingActivity),
                            EmptyAction.INSTANCE);
                } else {
                    // The supplier selection intent is built with the "REGULAR_KYC" string and
                    // null for its last two arguments.
                    onboardingActivity.startActivity(
                            Navigator.Companion.getIntents().selectSupplierIntent(
                                    onboardingActivity, "REGULAR_KYC",
                                     null, null));
                }
                return;

        }

    }


}
