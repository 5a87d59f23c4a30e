/*
 * Hilt base for BridaBexInfoActivity built on ComponentActivity. It lazily creates the activity
 * component manager and exposes its generated component. The constructor registers
 * BridaBexInfoContextListener so members are injected once a context becomes available. It also
 * supplies Hilt's default ViewModel factory.
 */
package app.torvarex.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BridaBexInfoBaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

  /**
   * The lock for the generated component of this activity.
   */
  public final Object componentLock = new Object();

  /**
   * The component manager, created lazily.
   */
  public volatile ActivityComponentManager activityComponentManager;

  /**
   * Set by BridaBexInfoContextListener just before it injects, which limits injection to one run
   * per instance.
   */
  public boolean injected = false;

  public BridaBexInfoBaseActivity() {
    super();
    // The listener is registered in the constructor so it is already in place when the activity's
    // context becomes available.
    addOnContextAvailableListener(new BridaBexInfoContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    if (activityComponentManager == null) {
      // Double-checked: the volatile read skips locking once the manager exists, and the re-check
      // under the lock stops two threads from each creating one.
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
