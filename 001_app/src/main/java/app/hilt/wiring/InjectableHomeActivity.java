/*
 * Base for activities injected through Hilt: the constructor registers a
 * HomeActivityInjectListener that, once the context is available, injects the activity through the
 * generated component. componentManager and generatedComponent create the ActivityComponentManager
 * lazily under componentManagerLock with a double null check, so both return the same manager.
 */
package app.hilt.wiring;

import androidx.lifecycle.ViewModelProvider;

import app.base.permission.PermissionBaseActivity;
import app.di20.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableHomeActivity<P extends BasePresenter<?>>
        extends PermissionBaseActivity<P> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first null check sees a fully constructed manager published by
     * another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by HomeActivityInjectListener before it injects, so later callbacks skip injection.
     */
    public boolean injected = false;

    public InjectableHomeActivity() {
        super();
        addOnContextAvailableListener(new HomeActivityInjectListener(this));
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
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
