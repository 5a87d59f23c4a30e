/*
 * Base activity for Hilt-injected screens that have a presenter and view model. It builds its
 * activity component manager lazily and exposes the component for injection. Its constructor
 * registers a listener so injection runs when the context becomes available. It also routes
 * default view model creation through Hilt's activity factory.
 */
package app.ordercancel;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class InjectableActivity<P extends BasePresenter<?>>
        extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    public final Object lock = new Object();
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock keeps two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(lock) {
                if (activityComponentManager == null)
                    activityComponentManager = new ActivityComponentManager(this);
            }
        }
        return activityComponentManager;
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
