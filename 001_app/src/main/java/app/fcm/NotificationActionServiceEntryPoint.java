/*
 * Hilt entry point in the service component that NotificationActionServiceBase casts its generated
 * component to, so that an AwanNotificationActionService can be injected.
 */
package app.fcm;

import com.teltatix.app.firebase.messaging.AwanNotificationActionService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = AwanNotificationActionService.class)
@GeneratedEntryPoint
public interface NotificationActionServiceEntryPoint {
  void injectNotificationActionService(AwanNotificationActionService awanNotificationActionService);
}
