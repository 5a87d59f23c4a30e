/*
 * Base activity that lazily creates one ActivityComponentManager per instance and hands it to Hilt
 * for injection and view-model creation. The constructor registers an ActivityContextListener,
 * which calls generatedComponent to inject once the context is ready; the injected flag is shared
 * with that listener.
 */
package app.ui4;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseActivity2;

public abstract class HiltBaseActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {
    public final Object componentLock;

    /**
     * Volatile so that the double-checked creation below hands other threads a fully built
     * manager.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public boolean injected;

    public HiltBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Checked again inside the lock, so two threads racing here still create only one manager.
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that view models can receive dependencies provided by
        // Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
