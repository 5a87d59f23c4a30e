/*
 * Supplies the dependency-injection plumbing for activities built on BaseViewModelActivity: it
 * lazily creates one activity component manager, exposes its generated component and wraps the
 * default ViewModel factory. The constructor registers ActivityContextListener, which reads and
 * sets the injected flag here and injects through generatedComponent(). That first injection is
 * therefore what creates the component manager.
 */
package app.activity.clicks;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class HiltActivityBase<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // null check inside the lock stops two threads from each creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to the library helper, which returns the factory this
        // activity reports instead.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltActivityBase() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }
}
