/*
 * Base activity for SelectSupplierActivity that wires it into Hilt on top of
 * BaseViewModelActivity. The constructor registers SelectSupplierContextListener, which on context
 * availability fetches the activity component through componentManager and injects the activity
 * once, guarded by the injected flag. The component manager is created lazily on first use and
 * then reused. View models come from a Hilt-aware factory that wraps the superclass default.
 */
package app.supplier2;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseViewModelActivity;
import app.di20.BasePresenter;

public abstract class SelectSupplierBaseActivity<P extends BasePresenter<?>>
    extends BaseViewModelActivity<P>
    implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SelectSupplierContextListener before it injects, so a second dispatch skips
     * injection.
     */
    public boolean injected = false;

    /**
     * Registers the injection callback that runs once the context is available.
     */
    public SelectSupplierBaseActivity() {
        addOnContextAvailableListener(new SelectSupplierContextListener(this));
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
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
