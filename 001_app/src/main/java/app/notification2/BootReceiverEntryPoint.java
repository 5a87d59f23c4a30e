/*
 * Declares the application-wide Hilt entry point through which the boot receiver base injects a
 * NotificationBootReceiver's fields.
 */
package app.notification2;

import com.teltatix.app.alarm.local_notification.NotificationBootReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationBootReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BootReceiverEntryPoint {
    void inject(NotificationBootReceiver receiver);
}
