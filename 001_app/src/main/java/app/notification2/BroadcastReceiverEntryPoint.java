/*
 * Declares the application-wide Hilt entry point through which the broadcast receiver base injects
 * a NotificationBroadcast's fields.
 */
package app.notification2;

import com.teltatix.app.alarm.local_notification.NotificationBroadcast;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationBroadcast.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BroadcastReceiverEntryPoint {
    void inject(NotificationBroadcast subject);
}
