/*
 * Base class for the order done activity that owns its Hilt ActivityComponent. Construction
 * registers OrderDoneInjectionListener, componentManager creates the ActivityComponentManager
 * once, and generatedComponent and the default view-model factory both use it.
 */
package app.orderdone.inject;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class OrderDoneHiltActivity extends BaseActivity2
    implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the injection listener before it injects, so injection runs at most once.
     */
    public boolean injected = false;

    public OrderDoneHiltActivity() {
        addOnContextAvailableListener(new OrderDoneInjectionListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists; the locked second read stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, 
            super.getDefaultViewModelProviderFactory());
    }
}
