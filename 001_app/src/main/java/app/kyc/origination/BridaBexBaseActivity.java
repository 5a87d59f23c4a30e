/*
 * Gives BridaBexActivity its Hilt component through a lazily built ActivityComponentManager. A
 * context-available listener registered in the constructor performs member injection once a
 * context exists. The default ViewModel factory is routed through Hilt's activity factory.
 */
package app.kyc.origination;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.base.BasePresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BridaBexBaseActivity<T extends BasePresenter<?>> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

  public final Object componentLock = new Object();
  public volatile ActivityComponentManager activityComponentManager;
  /**
   * Set by BridaBexContextListener before it injects, so a repeat context callback skips
   * injection.
   */
  public boolean injected = false;

  public BridaBexBaseActivity() {
    super();
    addOnContextAvailableListener(new BridaBexContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a published manager,
    // and the re-check under the lock keeps two threads from each building one.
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
