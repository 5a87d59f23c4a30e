/*
 * Routes clicks from three screens through one listener and picks the behavior by the action code
 * fixed at construction. Code 0 leaves the submit-result screen for the home cart tab and the
 * order details, 1 dismisses a showcase view, and any other value opens the available-promo screen
 * for a loan confirmation. Each branch casts the target directly, so it must be of the type its
 * action expects.
 */
package app.cart;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.teltatix.app.network.model.EventTrackerModel;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;


import analytics.AnalyticsTracker;

import app.image.Navigator;

import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;

import app.showcase.ShowcaseView;

import prefs.AppPreferences;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Held as the shared KeyEvent.Callback type; a target that doesn't match the action's class
     * fails with ClassCastException on click.
     */
    public final KeyEvent.Callback target;
    public final int action;

    public ResultClickListener(KeyEvent.Callback target, int action) {
        this.action = action;

        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0:
                SubmitResultItemProductActivity activity = (SubmitResultItemProductActivity)target;


                Intrinsics.checkNotNullParameter(activity, "this$0");

                OnlineOrderAnalytics analytics = activity.onlineOrderAnalytics;
                // An unset property throws UninitializedPropertyAccessException here rather than a
                // NullPointerException later; the same check guards preferences and eventTracker
                // below.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                    throw null;
                }

                analytics.trackOnlineOrder("clicked_view_orders", "", "", "");

                // finish() only schedules the activity to close, so its intent can still be read
                // and activities can still be started from it below.
                activity.finish();

                // Each of these four flags defaults to false when absent and is copied unchanged
                // onto the home intent.
                Boolean onBoardStatus = activity.getIntent().getBooleanExtra("ON_BOARD_STATUS", false);

                Boolean bridaBexExperimentRunning = activity.getIntent().getBooleanExtra("AWAN_TEMPO_EXPERIMENT_RUNNING", false);

                Boolean isBridaBexActivationEntryPoint = activity.getIntent().getBooleanExtra("AWAN_TEMPO_ACTIVATION_ENTRY_POINT", false);

                Boolean isFromMinimumKyc = activity.getIntent().getBooleanExtra("MIN_KYC_ELIGIBLE", false);

                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("navigate_to_cart_tab", true);
                intent.putExtra("ON_BOARD_STATUS", onBoardStatus);
                intent.putExtra("AWAN_TEMPO_EXPERIMENT_RUNNING", bridaBexExperimentRunning);
                intent.putExtra("AWAN_TEMPO_ACTIVATION_ENTRY_POINT", isBridaBexActivationEntryPoint);
                intent.putExtra("MIN_KYC_ELIGIBLE", isFromMinimumKyc);

                activity.startActivity(intent);

                // A missing order id arrives as -1 and is passed on to the order details screen as
                // is.
                int orderId = activity.getIntent().getIntExtra("orderId", -1);

                Intent orderDetailsIntent = new Intent(activity, OrderDetailsActivity.class);
                orderDetailsIntent.putExtra("orderId", orderId);

                // Started after the home screen, so the order details open on top of it.
                activity.startActivity(orderDetailsIntent);

                ArrayList<String> eventSafeList = new ArrayList<>();
                eventSafeList.clear();
                eventSafeList.add("onliONLINE_ORDER_JOURNEYne_order");

                AppPreferences preferences = activity.preferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                String loginMerchantId = preferences.getLoginMerchantId();

                AppPreferences preferences2 = activity.preferences;
                if (preferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                String gaId = preferences2.getGaId();

                // Only the event name, the one-item list and the merchant and GA ids are set;
                // every other field is null.
                EventTrackerModel eventTrackerModel = new EventTrackerModel("Viewed Order Success", eventSafeList, null, new EventTrackerModel.Properties(loginMerchantId, null, gaId, null, null, null, null), null, null, null);
                AnalyticsTracker eventTracker = activity.eventTracker;
                if (eventTracker != null) {
                    eventTracker.track(eventTrackerModel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                    throw null;
                }

                break;

            case 1:
                ShowcaseView showcaseView = (ShowcaseView)target;


                Intrinsics.checkNotNullParameter(showcaseView, "this$0");

                // Dismissal is left to the view's listener; this branch does nothing else.
                showcaseView.getListener().onDismiss();

                break;

            default:
                // Any action other than 0 or 1 lands here, so an unknown code is treated as the
                // promo click.
                LoanConfirmationActivity loanConfirmationActivity = (LoanConfirmationActivity)target;


                Intrinsics.checkNotNullParameter(loanConfirmationActivity, "this$0");

                loanConfirmationActivity.trackPayEvent("Viewed Available Promo", "");

                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();

                String trxNumber = loanConfirmationActivity.trxNumber;

                // Throws NullPointerException if no intent factory is available, before the intent
                // is built.
                intentFactory.getClass();

                int requestCode = 2020;

                // The promo screen gets the transaction number, and its result comes back to
                // onActivityResult with request code 2020.
                loanConfirmationActivity.startActivityForResult(intentFactory.availablePromoIntent(loanConfirmationActivity, trxNumber), requestCode);
        }
    }
}
