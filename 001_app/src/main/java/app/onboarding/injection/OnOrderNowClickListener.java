package app.onboarding.injection;

import android.content.Intent;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import navigation.SelectSupplierIntentKt;
import android.content.SharedPreferences;
import android.view.View;

import com.teltatix.app.home.order_detail.onboarding.OnlineOrderOnboardActivity;

import kotlin.jvm.internal.Intrinsics;
import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import prefs.AppPreferences;
import utils.PriceFormatter;

/**
 * Handles the "Order Now" click on the Online Order Onboard screen.
 * Tracks the analytics event and navigates to the next screen.
 */
public final class OnOrderNowClickListener implements View.OnClickListener {

    /**
     * Values are captured when the listener is built; a click uses them as they were then.
     */
    public final OnlineOrderOnboardActivity activity;
    public final String supplierId;
    public final int orderId;
    public final String supplierName;
    public final Boolean eligibleForImmediateDisbursed;

    public OnOrderNowClickListener(
            OnlineOrderOnboardActivity activity,
            String supplierId,
            int orderId,
            String supplierName,
            Boolean eligibleForImmediateDisbursed) {
        this.activity = activity;
        this.supplierId = supplierId;
        this.orderId = orderId;
        this.supplierName = supplierName;
        this.eligibleForImmediateDisbursed = eligibleForImmediateDisbursed;
    }

    @Override
    public final void onClick(View v) {
        OnlineOrderOnboardActivity activity = this.activity;
        String supplierId = this.supplierId;
        int orderId = this.orderId;
        String supplierName = this.supplierName;
        Boolean eligibleForImmediateDisbursed = this.eligibleForImmediateDisbursed;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Mark onboard as shown
        AppPreferences preferencesManager = activity.preferencesManager;
        // A missing preferencesManager ends the click with an exception before anything is
        // written, tracked or started.
        if (preferencesManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        SharedPreferences.Editor editor = preferencesManager.getSharedPreferences().edit();
        // apply() writes asynchronously; the flag is stored before either intent is built, so it
        // is set on both paths.
        editor.putBoolean("onlineOrderOnboardShow", true).apply();

        // Track analytics event
        OnlineOrderAnalytics analytics = activity.onlineOrderAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
            throw null;
        }
        analytics.trackOnlineOrder("clicked_order_now_multiple_order", "", "", "");

        // Navigate: a blank supplierId takes the default intent, otherwise the detailed one
        boolean isSupplierIdBlank = (supplierId == null || supplierId.length() == 0);
        Intent next;
        if (isSupplierIdBlank) {
            // areEqual against TRUE treats a null eligibleForImmediateDisbursed as false, here and in
            // the detailed intent.
            next = SelectSupplierIntentKt.navigateIntent(activity, null, -1, Intrinsics.areEqual(eligibleForImmediateDisbursed, Boolean.TRUE));
        } else {
            // A null supplierName is passed on as an empty string.
            // The same extras the draft-order list gives the add-to-cart screen.
            next = new Intent(activity, AddToCartV2Activity.class);
            next.putExtra("orderId", orderId);
            next.putExtra("supplierId", supplierId);
            next.putExtra("supplierName", supplierName != null ? supplierName : "");
            next.putExtra("eligible_for_immediate_disbursed", Intrinsics.areEqual(eligibleForImmediateDisbursed, Boolean.TRUE));
        }

        activity.startActivity(next);
        // Finishing after startActivity removes the onboard screen from the back stack.
        activity.finish();
    }
}
