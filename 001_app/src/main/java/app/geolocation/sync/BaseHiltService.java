/*
 * Abstract service base that injects its subclass through Hilt's service component.
 * generatedComponent and componentManager share one ServiceComponentManager, created lazily under
 * a lock. onCreate injects once, casting the service to the open-app location service, and then
 * calls the superclass.
 */
package app.geolocation.sync;

import android.app.Service;

import com.teltatix.app.geolocation.service.OpenAppLocationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltService extends Service implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation in the two getters publishes a fully built manager
     * to other threads.
     */
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object lock = new Object();
    /**
     * Set in onCreate before injecting, so injection runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.serviceComponentManager == null) {
            synchronized (this.lock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.serviceComponentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.serviceComponentManager == null) {
            synchronized (this.lock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.serviceComponentManager;
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so injected fields are set by the time a subclass
        // onCreate continues past its super call.
        if (!this.injected) {
            this.injected = true;
            ((OpenAppLocationServiceInjector) generatedComponent()).injectOpenAppLocationService((OpenAppLocationService) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
