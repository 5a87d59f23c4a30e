/*
 * Click listener shared by three screens; the action code picks the branch and the target holds
 * the screen. Code 0 opens a social media page from a service center activity. Code 1 opens the
 * merchant profile editor from an account fragment. Any other code closes a draft order dialog
 * after logging the close-icon click. Each branch casts the target, so its type must match the
 * action.
 */
package app.ui.hilt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog;

import kotlin.jvm.internal.Intrinsics;
import app.orders.OnlineOrderTracker;

public final class FacebookOrCancelClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public FacebookOrCancelClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ServiceCenterActivity activity = (ServiceCenterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If no app can handle the first link, startActivity throws
                // ActivityNotFoundException and the alternate link is tried. A failure on the
                // alternate link is not caught and leaves onClick.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.text_socialmedia_fb_teltatix))));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.text_socialmedia_fb_teltatix_alt))));
                }
                break;
            case 1:
                AccountFragment fragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openEditMerchantProfile();
                break;
            default:
                // Any action other than 0 and 1 lands here.
                DraftOrderDialog dialog = (DraftOrderDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((OnlineOrderTracker) dialog.getOnlineOrderAnalytics()).trackOnlineOrder("clicked_cross_icon_select_supplier", "", "", "");
                // The dialog is dismissed first; onCancel then runs only when a listener is set.
                dialog.dismiss();
                DraftOrderDialog.CancelListener cancelListener = dialog.cancelListener;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
        }
    }
}
