/*
 * Base activity that wires Hilt into a presenter-driven screen. The constructor registers an
 * ActivityInjectorCallback, so injection runs when a context first becomes available. The
 * generated component is created lazily, on first request. View models are obtained through Hilt's
 * activity factory.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class HiltActivityBase<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Built once under lock and published through volatile, so other threads see the finished
     * manager; the unlocked null check is the fast path once it exists.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by ActivityInjectorCallback just before injecting, so a second context callback skips
     * injection.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor so the callback is in place before any context is
        // attached.
        addOnContextAvailableListener(new ActivityInjectorCallback(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt view models are created through Hilt and other view
        // models through the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
