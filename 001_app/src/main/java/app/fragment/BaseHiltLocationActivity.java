/*
 * Abstract activity base that hooks Hilt injection into the activity's lifecycle. The constructor
 * registers a context listener that injects the subclass once a context exists. generatedComponent
 * and componentManager share one ActivityComponentManager, created lazily under componentLock. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package app.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseActivity2;

public abstract class BaseHiltLocationActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by double-checked locking in the two getters below; volatile so a
     * thread that reads it outside the lock sees the finished instance.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Checked and set by the context listener so injection happens once per instance.
     */
    public boolean injected = false;

    public BaseHiltLocationActivity() {
        // Registered in the constructor, so injection runs when the context first becomes
        // available, before subclass onCreate code goes past its super call.
        addOnContextAvailableListener(new LocationDetailContextListener(this));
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
        // Returns the manager itself, while generatedComponent returns the component the manager
        // builds.
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
