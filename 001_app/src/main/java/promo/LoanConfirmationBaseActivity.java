/*
 * Hilt setup for the loan confirmation screen, built on BaseActivity with presenter type P. A
 * listener added in the constructor injects the activity once a context is available. The
 * ActivityComponentManager is created lazily on first request and backs generatedComponent.
 */
package promo;

import app.base.BaseActivity;
import app.base.BasePresenter;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class LoanConfirmationBaseActivity<P extends BasePresenter<?>> extends BaseActivity<P> implements GeneratedComponentManagerHolder {

    /**
     * volatile lets the unlocked read in componentManager see a fully built manager once another
     * thread has published it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * LoanConfirmationInjectionListener sets this to true before injecting, so a second context
     * event does not inject again.
     */
    public boolean injected = false;

    public LoanConfirmationBaseActivity() {
        addOnContextAvailableListener(new LoanConfirmationInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // The outer check avoids locking after creation, and the check inside the lock keeps two
        // threads from both creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the inherited default factory to fall back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
