/*
 * Hilt base for AwanFirebaseInstanceIdService, a FirebaseMessagingService. It creates one
 * ServiceComponentManager on first use and injects the service's fields in onCreate. The injection
 * happens before the superclass onCreate runs.
 */
package app.fcm;

import com.teltatix.app.firebase.messaging.AwanFirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InstanceIdServiceBase extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation publishes a fully built manager.
   */
  public volatile ServiceComponentManager serviceComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // The second check inside the lock stops two threads from each creating a manager.
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = new ServiceComponentManager(this);
        }
      }
    }
    return serviceComponentManager;
  }

  @Override
  public void onCreate() {
    // The guard keeps a repeated onCreate call from injecting again.
    if (!injected) {
      injected = true;
      ((FirebaseInstanceIdServiceEntryPoint)generatedComponent())
          .injectFirebaseInstanceIdService(UnsafeCasts.<AwanFirebaseInstanceIdService>unsafeCast(this));
    }
    // Injection comes first, so fields are already set when the framework's onCreate work runs.
    super.onCreate();
  }
}
