/*
 * Hilt base for AwanNotificationActionService, an IntentService. It creates one
 * ServiceComponentManager on first use and injects the service's fields in onCreate, before
 * IntentService's own onCreate runs.
 */
package app.fcm;

import android.app.IntentService;

import com.teltatix.app.firebase.messaging.AwanNotificationActionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotificationActionServiceBase extends IntentService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager serviceComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * IntentService uses the given name for its worker thread.
   */
  public NotificationActionServiceBase(String string) {
    super(string);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking with a volatile field, so exactly one manager is built and then
    // shared.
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
    // The guard makes injection happen once; the flag is set before the entry point call.
    if (!injected) {
      injected = true;
      ((NotificationActionServiceEntryPoint)generatedComponent())
          .injectNotificationActionService(UnsafeCasts.<AwanNotificationActionService>unsafeCast(this));
    }
    // IntentService's onCreate runs after injection, so injected fields are ready before any
    // queued intent is handled.
    super.onCreate();
  }
}
