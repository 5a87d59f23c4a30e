/*
 * Base activity for presenter-backed screens injected by Hilt. The constructor registers an
 * injection listener, the activity component is built lazily on first request, and view models
 * come from Hilt's factory wrapped around the default one.
 */
package app.businessprofile;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseViewModelActivity;
import app.di20.BasePresenter;

public abstract class InjectableBaseActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBaseActivity() {
        // Registering in the constructor, before any context exists, puts the listener in place
        // for the first context dispatch.
        addOnContextAvailableListener(new BusinessProfileInjectListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock, together with the volatile field, yields
                // one manager per activity even when threads race.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in so Hilt can fall back to it for view models it does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
