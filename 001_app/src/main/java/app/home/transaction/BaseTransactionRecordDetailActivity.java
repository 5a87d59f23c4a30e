/*
 * Base activity that wires the transaction record detail screen into Hilt. Its constructor
 * registers TransactionRecordDetailInjector, which injects the activity once, on the first context
 * callback, through generatedComponent. That component comes from a single
 * ActivityComponentManager that is created lazily on first use. The default ViewModel factory is
 * replaced with Hilt's activity factory.
 */
package app.home.transaction;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseViewModelActivity;
import app.di20.BasePresenter;

public abstract class BaseTransactionRecordDetailActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    public final Object componentManagerLock = new Object();
    /**
     * Together with componentManagerLock, this volatile field gives double-checked creation, so
     * threads that race on first use still share one manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * TransactionRecordDetailInjector sets this flag before injecting, which keeps the activity
     * from being injected twice.
     */
    public boolean injected = false;

    public BaseTransactionRecordDetailActivity() {
        // Registered in the constructor so injection runs as soon as a context is available,
        // before subclass code reads injected fields.
        addOnContextAvailableListener(new TransactionRecordDetailInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
