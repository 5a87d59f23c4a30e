/*
 * Base activity that owns Hilt's per-activity component manager and starts member injection. The
 * constructor registers an ActivityInjectorListener. When the context becomes available, that
 * listener checks and sets the injected flag, then calls generatedComponent, which creates the
 * manager on first use. The default view-model factory is routed through Hilt's activity factory,
 * which wraps the inherited factory.
 */
package app.changenumber;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread that skips the lock sees a fully built manager, which the
     * double-checked creation below relies on.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    /**
     * Read and set by ActivityInjectorListener to keep injection to a single run.
     */
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ActivityInjectorListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized(this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Repeats the lazy creation from componentManager, since the injection listener may call
        // this first.
        if (this.activityComponentManager == null) {
            synchronized(this.lock) {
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
