/*
 * Base activity that creates its component manager lazily and injects itself once, from the
 * context-available callback registered in the constructor. componentManager and
 * generatedComponent create the same field the same way, with double-checked locking on lock, so
 * only one manager exists per activity. The default view model factory is wrapped so view models
 * are built through the activity component.
 */
package app.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

/**
 * Activity that holds <code>P</code> as presenter.
 * This activity works with Hilt.
 */
public abstract class InjectableActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P>
        implements GeneratedComponentManagerHolder {

    /**
     * volatile so that a thread which sees the field as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock;
    /**
     * Set by ActivityInjectionListener to keep injection from running twice.
     */
    public boolean injected;

    public InjectableActivity() {
        lock = new Object();
        injected = false;

        // Registered in the constructor so the callback is in place before a context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        ActivityComponentManager result;

        result = activityComponentManager;

        if (result == null) {
            synchronized (lock) {
                // Read again inside the lock, because another thread may have created the manager
                // between the first check and acquiring the lock.
                result = activityComponentManager;

                if (result == null) {
                    result = new ActivityComponentManager(this);
                    activityComponentManager = result;
                }
            }
        }

        return result;
    }

    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        // Non-null here, since the field is only ever assigned a new manager.
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
