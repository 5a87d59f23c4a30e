/*
 * Base activity that owns PosTempoActivity's Hilt component and triggers its injection. The
 * constructor registers PosTempoContextListener, which later reads generatedComponent() and sets
 * the injected flag. Whichever of componentManager() or generatedComponent() runs first creates
 * the single ActivityComponentManager under componentLock. Default view models are routed through
 * Hilt's factory.
 */
package app.inject.postempo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class PosTempoHiltActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null test in the double-checked locking below sees a fully
     * built manager. It is written only while componentLock is held.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PosTempoHiltActivity() {
        // Registered in the constructor so the listener is in place when ComponentActivity
        // dispatches context availability during onCreate. Fields are therefore injected by the
        // time a subclass's super.onCreate returns.
        addOnContextAvailableListener(new PosTempoContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // This second null test inside the lock stops two threads that both passed the
                // outer test from each creating a manager.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same lazy creation as componentManager(), so the listener may call this first
        // without a prior componentManager() call.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so view models requested from this activity can be built by
        // Hilt. The default factory is passed in for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
