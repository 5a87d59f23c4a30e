/*
 * Base activity for the profile success screen that wires in Hilt. Construction registers
 * SuccessProfileInjectListener, which injects once a context exists, through the component managed
 * by a lazily created ActivityComponentManager. The default ViewModel factory is wrapped so Hilt
 * can supply ViewModels.
 */
package profile.success;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseActivity2;

public abstract class SuccessProfileHiltActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SuccessProfileHiltActivity() {
    this.addOnContextAvailableListener(new SuccessProfileInjectListener(this));
  }
  @Override
  public final GeneratedComponentManager componentManager() {
    // The volatile read skips locking after the first call, and the repeat check inside the lock
    // stops two concurrent first calls from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }
  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
