/*
 * Base activity that wires up Hilt injection. The constructor registers an ActivityInjectListener,
 * which later calls generatedComponent() to get the injector. That component comes from an
 * ActivityComponentManager, which is created lazily and only once per activity. The default
 * ViewModel factory is wrapped by Hilt's activity factory, with the superclass factory as the
 * fallback.
 */
package app.base.activity;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity<P extends BasePresenter<?>> extends BaseActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the double-checked creation in componentManager() hands other threads a
     * fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * False until ActivityInjectListener sets it, just before it injects.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this));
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
