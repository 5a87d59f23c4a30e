/*
 * Generic base for presenter-backed activities that connects a subclass to Hilt's activity
 * component. The constructor registers a ZenroViaInjector, which injects on the first available
 * context and uses the injected flag so injection happens once. componentManager creates one
 * ActivityComponentManager lazily with double-checked locking, and the default ViewModel factory
 * is wrapped by Hilt's activity factory.
 */
package zenrovia;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ZenroViaBaseActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first check never sees a partly built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ZenroViaBaseActivity() {
        // Injection runs once a context becomes available.
        addOnContextAvailableListener(new ZenroViaInjector(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Once the manager exists, calls return it without taking the lock.
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
