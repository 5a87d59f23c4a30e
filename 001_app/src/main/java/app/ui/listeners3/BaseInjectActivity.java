package app.ui.listeners3;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

/**
 * Base activity that wires up Hilt injection for its subclass.
 */
public abstract class BaseInjectActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P>
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked lock in componentManager() publishes a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object lock = new Object();

    /**
     * Set only by ActivityInjectionListener, so injection happens once.
     */
    public boolean injected = false;

    /**
     * Registers the listener that injects this activity once a context is available.
     */
    public BaseInjectActivity() {
        // Registered in the constructor so the listener is in place before onCreate. Injection
        // then happens during super.onCreate, before subclass code uses injected fields.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    /**
     * Generates component for injection
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Lazily creates the activity component manager.
     *
     * @return "component Manager object"
     */
    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking creates exactly one manager even if two threads race here. The
        // second null check is done under the lock.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Get default view model provider factory
     *
     * @return factory
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create its view models. Other view models still go
        // through super's factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
