/*
 * Base activity that wires dependency injection into its subclass. The constructor registers
 * TermsActivityInjector to run when the context appears. The component manager, created on first
 * use, supplies the component that performs the injection.
 */
package kyc.tandc.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltTermsActivity  extends BaseActivity2
        implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the manager written inside the lock visible to threads that read it outside the
   * lock.
   */
  public volatile ActivityComponentManager activityComponentManager = null;
  public final Object componentLock = new Object();
  /**
   * The injector sets this before injecting, so later context callbacks skip injection.
   */
  public boolean injected = false;

  public HiltTermsActivity() {
    addOnContextAvailableListener(new TermsActivityInjector(this));
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final GeneratedComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested without an explicit factory go through Hilt's activity factory, which
    // receives the default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
