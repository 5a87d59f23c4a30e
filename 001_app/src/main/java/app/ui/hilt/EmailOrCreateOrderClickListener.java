/*
 * The action code picks one of three screens and actions. Code 0 composes a support email from a
 * service center activity. Code 1 opens app settings from an account fragment. Any other code,
 * from a draft order dialog, records the create-new-order click through two analytics paths and
 * then moves to supplier selection. Each branch casts the target, so its type must match the
 * action. In the dialog branch, the event tracker must already be injected, or the click throws.
 */
package app.ui.hilt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog;
import com.teltatix.app.network.model.EventTrackerModel;

import analytics.AnalyticsTracker;
import navigation.SelectSupplierIntentKt;
import kotlin.jvm.internal.Intrinsics;
import app.orders.OnlineOrderTracker;

import java.util.ArrayList;

public final class EmailOrCreateOrderClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public EmailOrCreateOrderClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ServiceCenterActivity activity = (ServiceCenterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = Uri.fromParts("mailto", "support@service.example", null);
                // ACTION_SENDTO with a mailto URI reaches only apps that handle email, and the
                // chooser lets the user pick one of them.
                Intent composeEmail = new Intent(Intent.ACTION_SENDTO, uri);
                activity.startActivity(Intent.createChooser(composeEmail, "Send Email"));
                break;
            case 1:
                AccountFragment fragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openAppSettings();
                break;
            default:
                DraftOrderDialog dialog = (DraftOrderDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((OnlineOrderTracker) dialog.getOnlineOrderAnalytics()).trackOnlineOrder("clicked_create_new_order", "", "", "");

                // The tag list holds a single entry, passed to the event model as it stands.
                ArrayList<String> tags = new ArrayList<>();
                tags.add("onliONLINE_ORDER_JOURNEYne_order");
                String userId = dialog.getPreferences().getUserId();
                // A missing stored merchant name falls back to the empty string.
                String merchantName = dialog.getPreferences().getPreferences().getString("loginMerchantName", "");

                // Only the user id and merchant name are filled in; the other properties and the
                // trailing fields stay null.
                EventTrackerModel trackerModel = new EventTrackerModel("Clicked Create New Order",
                        tags, "Homepage",
                        new EventTrackerModel.Properties(
                                userId, null, merchantName, null, null, null, null),
                        null, null, null);
                AnalyticsTracker eventTracker = dialog.eventTracker;
                // If the tracker was never injected, throwUninitializedPropertyAccessException
                // throws, so the throw null below is never reached and no event is sent.
                if (eventTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                    throw null;
                }
                eventTracker.track(trackerModel);
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The last argument is true only when the flag equals Boolean.TRUE, so a null flag
                // counts as false.
                dialog.startActivity(SelectSupplierIntentKt.navigateIntent(context, dialog.draftOrders, -1, Intrinsics.areEqual(dialog.eligibleForImmediateDisbursed, Boolean.TRUE)));
                // The dialog is dismissed only after the new screen has been started.
                dialog.dismiss();
                break;
        }
    }
}
