/*
 * AppCompatActivity base that gives the splash subclass a Hilt activity component and injects it
 * when the context becomes available. Both component accessors lazily create and share one manager
 * under a lock. SplashContextListener, registered in the constructor, calls generatedComponent to
 * inject and uses the injected flag so this happens once per instance.
 */
package splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableSplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation below makes a fully constructed manager visible to
     * other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SplashContextListener to guard against a second injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock keeps two racing threads from each creating a
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt view models be created, passing other requests to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public InjectableSplashActivity() {
        // Injection is tied to the context-available callback, not done directly in the
        // constructor.
        addOnContextAvailableListener(new SplashContextListener(this));
    }
}
