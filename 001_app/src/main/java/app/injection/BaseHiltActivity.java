/*
 * Base activity that builds a Hilt ActivityComponentManager lazily and injects its members through
 * ActivityInjectionListener once the context is ready. It also supplies Hilt's view-model factory,
 * and generatedComponent passes through componentManager so the manager exists before the
 * component is used.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base.BaseActivity;
import app.base.BasePresenter;

public abstract class BaseHiltActivity extends BaseActivity<BasePresenter<?>> implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the double-checked locking in componentManager never hands another thread a
     * manager that is only partly built.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by ActivityInjectionListener just before injecting, and never reset in this
     * class.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        // Added in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists, and the locked check stops
        // two threads from each creating a manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory that the superclass provides.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
