/*
 * Base activity that gives the terms and conditions screen its Hilt component. The constructor
 * registers a TermsConditionsInjector, so injection happens when the context becomes available.
 * Both component methods create the ActivityComponentManager lazily and at most once, with
 * double-checked locking on componentLock. Hilt's activity factory wraps the default ViewModel
 * factory.
 */
package app.home.terms;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseActivity2;

public abstract class TermsConditionsHiltActivity extends BaseActivity2
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so a manager published inside the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by TermsConditionsInjector just before it injects; not synchronized.
   */
  public boolean injected = false;

  public TermsConditionsHiltActivity() {
    addOnContextAvailableListener(new TermsConditionsInjector(this));
  }

  @Override
  public final GeneratedComponentManager componentManager() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
