/*
 * Base class that hooks a subclass into Hilt. The constructor registers KycContextListener, which
 * injects the subclass once a context exists. The component manager is created lazily the first
 * time it is requested.
 */
package app.kyc.di;

import androidx.lifecycle.ViewModelProvider;

import app.base.BasePresenter;
import app.base.LocationPermissionFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableKycActivity<P extends BasePresenter<?>> extends LocationPermissionFragment<P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableKycActivity() {
        addOnContextAvailableListener(new KycContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check inside componentLock stops two threads from each creating a manager.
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
        // Uses the same lazy creation as componentManager(), so whichever runs first builds the
        // single manager that both return from.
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
