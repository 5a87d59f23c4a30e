/*
 * Hilt entry point in the service component that InstanceIdServiceBase casts its generated
 * component to, so that an AwanFirebaseInstanceIdService can be injected.
 */
package app.fcm;

import com.teltatix.app.firebase.messaging.AwanFirebaseInstanceIdService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = AwanFirebaseInstanceIdService.class)
@GeneratedEntryPoint
public interface FirebaseInstanceIdServiceEntryPoint {
  void injectFirebaseInstanceIdService(AwanFirebaseInstanceIdService awanFirebaseInstanceIdService);
}
