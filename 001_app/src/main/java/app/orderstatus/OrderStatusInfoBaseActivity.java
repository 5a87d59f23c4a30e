/*
 * Adds Hilt injection to a ComponentActivity. The constructor registers a listener that injects
 * once a context exists, and the ActivityComponentManager is created lazily on first request.
 * generatedComponent reads through that manager, and the default ViewModel factory is wrapped by
 * Hilt's DefaultViewModelFactories.
 */
package app.orderstatus;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class OrderStatusInfoBaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile is needed for the double-checked creation below, so a thread that skips the lock
     * never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by OrderStatusInjectionListener before it injects, so injection happens at most once per
     * activity instance.
     */
    public boolean injected = false;

    public OrderStatusInfoBaseActivity() {
        // Registered in the constructor so the listener is in place before the first
        // context-available event.
        addOnContextAvailableListener(new OrderStatusInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the framework's default factory, which it is
        // given as a fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
