/*
 * Base activity that sets up Hilt injection for the supplier location screen. The constructor
 * registers a listener that injects once a context is available, and that listener asks
 * generatedComponent for the component. Both generatedComponent and componentManager lazily build
 * one shared ActivityComponentManager, and the default ViewModel factory is wrapped by Hilt's
 * activity factory. Subclasses must be SupplierLocationActivity, since the listener casts to it.
 */
package app.supplier;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SupplierLocationBaseActivity<P extends BasePresenter<?>> extends BaseActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager built by one thread is seen fully built by others during the
     * double-checked creation.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped by the injection listener so member injection runs at most once per instance.
     */
    public boolean injected = false;

    public SupplierLocationBaseActivity() {
        addOnContextAvailableListener(new SupplierLocationInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed after creation, and again under the lock so two
        // threads cannot each create a manager.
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
    public final GeneratedComponentManager componentManager() {
        // Uses the same lazy creation as generatedComponent, so call order between the two does
        // not matter.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
