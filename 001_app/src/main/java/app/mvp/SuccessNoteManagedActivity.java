/*
 * Base activity that lazily creates one Hilt component manager and, from its constructor,
 * registers a listener that injects fields when the context becomes available. The component
 * manager and the injected flag are shared with SuccessNoteInjectListener, which reads the
 * component through generatedComponent. The default view-model factory is wrapped so that Hilt can
 * supply view models.
 */
package app.mvp;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BasePresenter;
import app.di20.BaseViewModelActivity;

public abstract class SuccessNoteManagedActivity<T extends BasePresenter<?>>
        extends BaseViewModelActivity<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in the double-checked locking sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManagerField;
    public final Object componentLock = new Object();
    /**
     * Only SuccessNoteInjectListener reads and sets this flag; componentLock does not guard it.
     */
    public boolean injected = false;

    public SuccessNoteManagedActivity() {
        _init_();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerField;
    }

    @Override
    public final Object generatedComponent() {
        // Same lazy creation as componentManager, so whichever method runs first creates the only
        // manager.
        if (this.componentManagerField == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerField.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited default, so view models Hilt does not
        // provide still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void _init_() {
        // Registered during construction, so the listener is in place before the context becomes
        // available and injection is not missed.
        addOnContextAvailableListener(new SuccessNoteInjectListener(this));
    }
}
