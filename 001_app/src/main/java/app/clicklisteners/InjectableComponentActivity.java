/*
 * Base activity that supplies a Hilt component. It lazily creates one ActivityComponentManager per
 * activity and returns it both as the manager and through its generated component. Its constructor
 * registers ActivityInjector, so injection runs once the context is available. The default
 * ViewModel factory is wrapped so that view models are built through Hilt.
 */
package app.clicklisteners;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BasePermissionActivity;
import app.di20.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableComponentActivity<P extends BasePresenter<?>> extends BasePermissionActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Read and set by ActivityInjector to keep injection to a single run.
     */
    public boolean injected = false;

    /**
     * Being volatile and double-checked under componentLock means at most one manager is built,
     * even when several threads request it first.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();

    public InjectableComponentActivity() {

      addOnContextAvailableListener( new ActivityInjector(this) );
    }

    @Override
    public final Object generatedComponent() {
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
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
