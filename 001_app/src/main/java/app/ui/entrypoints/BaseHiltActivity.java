/*
 * Generic activity base, typed by its presenter, that hooks Hilt injection into the activity
 * lifecycle. Its constructor adds a context listener that injects the forgot-password reset
 * activity on first context. generatedComponent and componentManager share one lazily created
 * ActivityComponentManager guarded by componentLock. The default view-model factory is wrapped by
 * Hilt's factory.
 */
package app.ui.entrypoints;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class BaseHiltActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * volatile so a manager published inside the lock is seen by threads that read it outside the
     * lock.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * The context listener checks and sets this flag so injection happens once.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        // Registered in the constructor so injection runs as soon as a context exists, before
        // subclass onCreate code goes past its super call.
        addOnContextAvailableListener(new ForgotPasswordResetContextListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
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

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Returns the manager itself, while generatedComponent returns the component it builds.
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
