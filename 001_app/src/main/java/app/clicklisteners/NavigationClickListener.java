/*
 * Handles a click for one of three activities, chosen by choice. On the online-order payment
 * screen it logs the cash radio click and selects CASH. On the location permission screen it acts
 * like pressing back. On KYC onboarding it resets the photo submission flags and opens the
 * personal data screen for KTP upload. The constructor takes the activity before choice.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.permissions.LocationPermissionDetailActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.reupload.KycMerchantPersonalDataActivity;

import app.orders.OnlineOrderTracker;

public final class NavigationClickListener implements View.OnClickListener {
    // 0: payment method screen, 1: location permission screen, otherwise KYC onboarding
    public final int choice;
    /**
     * Cast in onClick to the type that the choice value expects; a mismatch throws
     * ClassCastException.
     */
    public final AppCompatActivity target;

    public NavigationClickListener(AppCompatActivity activity, int choice) {
        this.choice = choice;
        this.target = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (choice) {
            case 0: {
                 PaymentMethodOnlineOrderActivity activity = (PaymentMethodOnlineOrderActivity) target;
                activity.getOnlineOrderAnalytics().trackOnlineOrder("clicked_cash_radio", "", "", "");
                activity.selectPaymentMethod("CASH");
                return;
            }

            case 1: {
                final LocationPermissionDetailActivity activity = (LocationPermissionDetailActivity) target;
                activity.onBackPressed();
                return;
            }

            default: {
                // Both photo flags (KTP and selfie) are cleared before the user restarts at the
                // personal data step.
                final OnboardingKycActivity activity = (OnboardingKycActivity) target;
                activity.getPreferences().setStatusSubmitFoto(false);
                activity.getPreferences().setStatusSubmitFotoSelfie(false);
                Boolean limitSelected = activity.limitSelected;
                final Intent intent = new Intent(activity, KycMerchantPersonalDataActivity.class);
                intent.putExtra("title", "Upload Foto KTP");
                intent.putExtra("mode", "2");
                // Passing limitSelected as the boxed Boolean selects the Serializable overload of
                // putExtra, so a null is stored rather than unboxed.
                intent.putExtra("lastAppWithMinKyc", limitSelected);
                activity.startActivity(intent);
                return;
            }
        }

    }


}
