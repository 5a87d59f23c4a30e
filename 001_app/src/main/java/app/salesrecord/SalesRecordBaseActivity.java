/*
 * Base for the sales record activity that connects it to Hilt. The constructor registers a
 * SalesRecordInjector, which injects fields once the context becomes available. The activity
 * component manager is created lazily on first use. The default ViewModel factory is wrapped by
 * Hilt's activity factory so Hilt can supply view models. The injected flag and the lazily created
 * manager are the state this class shares with SalesRecordInjector.
 */
package app.salesrecord;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SalesRecordBaseActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation below hands other threads a fully built
     * manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock;
    /**
     * Read and set by SalesRecordInjector so that injection runs at most once per instance.
     */
    public boolean injected;

    public SalesRecordBaseActivity() {
        super();
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new SalesRecordInjector(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            // The second null check inside the lock stops two threads from each building a
            // manager.
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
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
