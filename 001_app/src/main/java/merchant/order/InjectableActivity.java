/*
 * Provides a lazily built Hilt activity component and one-time injection for activities that
 * extend this class. The constructor registers an ActivityContextListener. On the first context
 * callback, that listener asks generatedComponent() for the component, injects the activity, and
 * sets injected so the injection is not repeated. Both component accessors share one lazily
 * created manager, guarded by a lock.
 */
package merchant.order;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseActivity2;

/**
 * Base activity that lazily creates its Hilt component and injects itself once a context is
 * available.
 */
public abstract class InjectableActivity extends BaseActivity2
    implements GeneratedComponentManagerHolder {

  /**
   * Declared volatile so that the unlocked null check in the accessors sees a fully published
   * manager created on another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set by ActivityContextListener; it becomes true at the first injection.
   */
  public boolean injected = false;

  public InjectableActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory so that Hilt-injected ViewModels
    // can be created.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
