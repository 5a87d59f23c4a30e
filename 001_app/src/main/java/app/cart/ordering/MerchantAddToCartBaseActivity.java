/*
 * Base for MerchantAddToCartActivity that owns its Hilt activity component. It creates one
 * ActivityComponentManager on first use and exposes that manager's component. It also routes
 * default ViewModel creation through Hilt's activity factory. Its constructor registers
 * MerchantContextAvailableListener, which reads and sets the injected flag kept here.
 */
package app.cart.ordering;

import androidx.lifecycle.ViewModelProvider;

import app.di20.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class MerchantAddToCartBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Read and set only by MerchantContextAvailableListener, so that injection happens once.
   */
  public boolean injected = false;

  public MerchantAddToCartBaseActivity() {
    addOnContextAvailableListener(new MerchantContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the second
    // check stops two threads from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed as the delegate that Hilt's activity factory
    // wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
