package app.di20;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component's type: the entry points that the services' Hilt bases cast to.
 */
public abstract class ServiceInjectorBase implements ServiceComponent, GeneratedComponent,
        app.fcm.FirebaseMessagingServiceEntryPoint, app.fcm.NotificationActionServiceEntryPoint,
        app.fcm.FirebaseInstanceIdServiceEntryPoint, app.geolocation.sync.OpenAppLocationServiceInjector {
}
