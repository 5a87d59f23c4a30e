/*
 * Gives the two-step KYC onboarding activity a lazily created Hilt activity component and injects
 * it once, when its context becomes available. The constructor registers the context listener,
 * which calls generatedComponent, which builds the component manager on first use.
 */
package app.onboarding3;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltOnBoardTwoStepKycBase<P extends BasePresenter<?>> extends BaseActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * The context listener sets this before it injects, so injection runs at most once per
     * activity instance.
     */
    public boolean injected = false;

    public HiltOnBoardTwoStepKycBase() {
        addOnContextAvailableListener(new OnBoardTwoStepKycContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked: the unlocked test skips locking once the manager exists, and the second
        // test inside the lock stops two racing threads from each creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
