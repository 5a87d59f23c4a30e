/*
 * Base activity that owns a lazily built ActivityComponentManager and triggers injection through
 * ActivityInjectionListener, which the constructor registers to run when the context becomes
 * available. componentManager() and generatedComponent() share the same double-checked creation
 * under componentLock, so both use a single manager instance. The listener reads
 * generatedComponent() and sets injected.
 */
package app.cart.recommendation;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltBaseActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final GeneratedComponentManager componentManager() {
        // The second null check inside the lock stops two threads from each creating a manager.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's activity view-model factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
