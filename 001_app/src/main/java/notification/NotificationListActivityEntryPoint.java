/*
 * Hilt entry point on the activity component, used to inject a NotificationListActivity's members
 * from that component.
 */
package notification;

import com.teltatix.app.home.dashboard.notification.NotificationListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NotificationListActivity.class)
@GeneratedEntryPoint
public interface NotificationListActivityEntryPoint {
    /**
     * Receives the activity whose injectable members are filled in.
     */
    void injectNotificationList(NotificationListActivity activity);
}
