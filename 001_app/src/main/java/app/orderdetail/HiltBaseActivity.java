/*
 * Base activity that creates its Hilt activity component manager lazily and registers the listener
 * that injects the activity once its context is available. componentManager() and
 * generatedComponent() share the same double-checked creation, guarded by componentLock. The
 * volatile field lets other threads see a fully built manager. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package app.orderdetail;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePermissionActivity;
import app.di20.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity<P extends BasePresenter<?>> extends BasePermissionActivity<P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * ActivityInjectionListener sets this flag before injecting, so injection runs at most once
     * per instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // injection runs once a context is attached
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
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
        // Same creation path as componentManager(), so whichever of the two is called first builds
        // the single manager.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
