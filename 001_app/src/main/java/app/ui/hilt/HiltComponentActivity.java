/*
 * Base activity that lazily creates one activity component manager per instance and registers an
 * injection listener at construction, so injection runs when the context first becomes available.
 * It also routes default view model creation through Hilt's activity factory, which wraps the
 * factory the superclass would supply.
 */
package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt base class that creates the activity component and injects the activity. */
public abstract class HiltComponentActivity  extends BaseActivity2 implements GeneratedComponentManagerHolder {

    /**
     * volatile, so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Set by InjectionListener so that injection runs at most once, even if the context becomes
     * available again.
     */
    public boolean injected = false;

    public HiltComponentActivity() {
        // Registered in the constructor so the listener is in place before any context is
        // available.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
