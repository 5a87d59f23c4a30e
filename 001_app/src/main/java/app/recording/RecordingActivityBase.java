/*
 * Base activity that connects the recording screen to Hilt. It registers an injector that runs
 * when a context becomes available, creates a single activity component manager on first use, and
 * sends default view-model creation through Hilt's activity factory.
 */
package app.recording;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseViewModelActivity;
import app.di20.BasePresenter;

public abstract class RecordingActivityBase <P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
  /**
   * Together with the lock below this is double-checked locking: the unlocked read is the fast
   * path, and the second check inside the lock stops two threads from each creating a manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  // Generated Hilt hooks this up with Activity's onContextAvailable
  public boolean injected = false;

  public RecordingActivityBase() {
    super();
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new RecordingInjector(this));
  }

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
    return ((GeneratedComponentManager) componentManager()).generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
