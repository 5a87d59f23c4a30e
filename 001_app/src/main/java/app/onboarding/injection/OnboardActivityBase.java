/*
 * Base for the Hilt-injected onboarding activity. Its constructor registers a listener that
 * injects once a context is available, and the activity's component manager is created lazily on
 * first use. getDefaultViewModelProviderFactory wraps the inherited factory with Hilt's activity
 * factory.
 */
package app.onboarding.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class OnboardActivityBase extends BaseActivity2 implements GeneratedComponentManagerHolder {

    /**
     * Kept volatile so the double-checked creation below shows every thread a fully built manager.
     * componentManager and generatedComponent create it the same way and share one instance.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by OnboardContextListener before injection, so injection runs at most once per
     * instance.
     */
    public boolean injected;

    public OnboardActivityBase() {
        this.injected = false;
        // Registered in the constructor so that injection happens as soon as the activity's
        // context first becomes available.
        addOnContextAvailableListener(new OnboardContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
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
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
