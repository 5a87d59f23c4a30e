/*
 * Base activity for PririVikLoanTransactionActivity that wires it into Hilt. The constructor
 * registers PririVikContextListener, which on context availability fetches the activity component
 * through componentManager and injects the activity once, guarded by the injected flag. The
 * component manager is created lazily on first use and then reused. View models come from a
 * Hilt-aware factory that wraps the superclass default.
 */
package app.pririvik;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base.BasePresenter;
import app.base.LocationPermissionFragment;

public abstract class PririVikBaseActivity<P extends BasePresenter<?>>
        extends LocationPermissionFragment<P>
        implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by PririVikContextListener before it injects, so a second dispatch skips injection.
     */
    public boolean injected = false;

    /**
     * Registers the injection callback that runs once the context is available.
     */
    public PririVikBaseActivity() {
        addOnContextAvailableListener(new PririVikContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Lazily created with double-checked locking.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created by this factory; other view models go to the wrapped
        // default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
