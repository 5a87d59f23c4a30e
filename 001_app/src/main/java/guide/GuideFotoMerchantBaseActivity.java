/*
 * Base activity for GuideFotoMerchantActivity that wires it into Hilt on top of BaseActivity2. The
 * constructor registers GuideFotoMerchantContextListener, which on context availability fetches
 * the activity component through componentManager and injects the activity once, guarded by the
 * injected flag. The component manager is created lazily on first use and then reused. View models
 * come from a Hilt-aware factory wrapping the superclass default.
 */
package guide;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseActivity2;

public abstract class GuideFotoMerchantBaseActivity extends BaseActivity2
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock = new Object();
  /**
   * Set by GuideFotoMerchantContextListener before it injects, so a second dispatch skips
   * injection.
   */
  public boolean injected = false;

  /** Registers the injection callback that runs once the context is available. */
  public GuideFotoMerchantBaseActivity() {
    addOnContextAvailableListener(new GuideFotoMerchantContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Lazily created with double-checked locking.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
