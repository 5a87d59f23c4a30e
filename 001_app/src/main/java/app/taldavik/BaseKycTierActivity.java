/*
 * Base whose instances KycTierInjector casts to ApplyForKycTierActivity, connecting that screen to
 * Hilt. The constructor registers the injector so that it runs when the context becomes available.
 * The component manager is built lazily under a lock. The default ViewModel factory is wrapped by
 * Hilt's activity factory. The injected flag and the manager are shared with KycTierInjector.
 */
package app.taldavik;

import androidx.lifecycle.ViewModelProvider;

import app.base.TrackedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseKycTierActivity extends TrackedActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * Read and set by KycTierInjector; once it is true, later context callbacks do nothing.
     */
    public boolean injected;

    public BaseKycTierActivity() {
        super();
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new KycTierInjector(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked creation as componentManager(), so whichever method runs
        // first builds the single manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
