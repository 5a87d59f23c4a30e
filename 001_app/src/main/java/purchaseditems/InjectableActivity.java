/*
 * Base activity that wires Hilt injection for MerchantPurchasedItemsActivity. A context listener
 * registered in the constructor injects it once, and a single component manager is built on
 * demand.
 */
package purchaseditems;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class InjectableActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so that a manager built under componentLock is seen fully formed by threads that
     * read it without the lock.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new PurchasedItemsContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Checked twice, outside and inside the lock, so only the first caller creates the
        // manager.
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
        // Uses the same lazy creation, so either method may run first and both see the same
        // manager.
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
