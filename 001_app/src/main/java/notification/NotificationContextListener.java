/*
 * Context-available callback that injects the notification list activity. It marks the activity as
 * injected, then passes it to the activity's Hilt component through
 * NotificationListActivityEntryPoint.
 */
package notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.dashboard.notification.NotificationListActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class NotificationContextListener implements OnContextAvailableListener {
    public final InjectableNotificationActivity activity;
    public NotificationContextListener(InjectableNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableNotificationActivity activity = this.activity;
        // Inject only once per activity instance
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so any later callback returns early. The unchecked
        // cast that follows relies on the activity really being a NotificationListActivity.
        activity.injected = true;
        ((NotificationListActivityEntryPoint) activity.generatedComponent()).injectNotificationList((NotificationListActivity) UnsafeCasts.unsafeCast(activity));
    }
}
