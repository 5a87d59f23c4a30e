/*
 * Base activity that creates a Hilt ActivityComponentManager on first use, exposes its generated
 * component and supplies Hilt's view-model factory. The constructor registers
 * InjectOnContextListener, which calls generatedComponent to inject the activity once its context
 * is available.
 */
package app.otp;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class InjectableActivity<
    V extends  BasePresenter<?>>
    extends BaseViewModelActivity<V>
    implements GeneratedComponentManagerHolder {

    /**
     * volatile lets the double-checked locking in componentManager() publish a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;

    /**
     * InjectOnContextListener sets this flag to block a second injection.
     */
    public boolean injected;

    public InjectableActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // The check runs both outside and inside the lock. The outer check skips locking once the
        // manager exists, and the inner one stops two threads from each creating a manager.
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
        // Hilt's activity factory is built around the factory that the superclass returns.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }
}
