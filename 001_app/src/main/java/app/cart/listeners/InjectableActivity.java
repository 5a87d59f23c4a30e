/*
 * Base activity that builds its Hilt activity component lazily and hooks injection into the
 * context-available callback it registers in its constructor. It also wraps the default ViewModel
 * factory with Hilt's factory, so view models obtained through it can be injected.
 */
package app.cart.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Read outside the lock and written inside it, as double-checked locking. Being volatile means
     * a thread that sees a non-null value sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by HiltInjectionListener just before it injects, which limits injection to once per
     * activity instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity dispatches
        // its context-available callbacks.
        addOnContextAvailableListener(new HiltInjectionListener(this));
    }

    @Override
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
