/*
 * Base activity for Hilt-injected payment screens built on BaseActivity. It creates its activity
 * component manager lazily under a lock and hands out the component for injection. The
 * constructor's listener triggers injection once a context is available.
 */
package app.payment.guide;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base.BaseActivity;
import app.base.BasePresenter;

public abstract class InjectablePaymentActivity<P extends BasePresenter<?>> extends BaseActivity<P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    public InjectablePaymentActivity() {
        this.addOnContextAvailableListener(new PaymentActivityContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // The first check skips locking once the manager exists. The volatile write and the
        // re-check inside the lock ensure only one manager is created.
        if (this.activityComponentManager == null) {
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
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default, so view models without Hilt bindings are
        // still made by the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
