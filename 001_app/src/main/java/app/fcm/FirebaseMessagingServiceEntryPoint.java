/*
 * Hilt entry point in the service component that MessagingServiceBase casts its generated
 * component to, so that an AwanFirebaseMessagingService can be injected.
 */
package app.fcm;

import com.teltatix.app.firebase.messaging.AwanFirebaseMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = AwanFirebaseMessagingService.class)
@GeneratedEntryPoint
public interface FirebaseMessagingServiceEntryPoint {
  void injectFirebaseMessagingService(AwanFirebaseMessagingService awanFirebaseMessagingService);
}
