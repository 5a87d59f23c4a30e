/*
 * Base activity that gives its subclass a lazily built Hilt ActivityComponentManager and registers
 * a context-available listener that does member injection. The manager is created once under
 * double-checked locking and is shared by componentManager and generatedComponent. The default
 * view-model factory is wrapped so that Hilt can supply view models.
 */
package app.login;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePermissionActivity;
import app.di20.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltComponentActivity<P extends BasePresenter<?>> extends BasePermissionActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked null test in componentManager and generatedComponent sees a
     * fully published manager built on another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    /**
     * Read and set by LoginActivityInjector, so injection runs at most once per instance even if
     * the context becomes available again.
     */
    public boolean injected;

    public HiltComponentActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so that injection happens when the context first becomes
        // available, which comes before onCreate.
        addOnContextAvailableListener(new LoginActivityInjector(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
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
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
