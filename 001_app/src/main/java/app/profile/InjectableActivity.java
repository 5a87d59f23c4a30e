/*
 * Base activity that holds a lazily created Hilt ActivityComponentManager. Its constructor
 * registers ComponentInjectListener, so injection happens when the context becomes available.
 * generatedComponent goes through componentManager, and the default view model factory is wrapped
 * in Hilt's activity factory.
 */
package app.profile;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * ComponentInjectListener sets this to true just before injecting, which stops a second
     * injection.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ComponentInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking. Because the field is volatile, the unlocked check sees a fully
        // built manager. The second check inside the lock stops two threads from each creating
        // one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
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
