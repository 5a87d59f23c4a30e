/*
 * Base activity for the promo list that wires in Hilt. The constructor registers
 * PromoListInjectListener to inject once a context exists, and componentManager lazily builds the
 * ActivityComponentManager whose component does that injection. The default ViewModel factory is
 * wrapped so ViewModels can be supplied by Hilt.
 */
package app.promo2;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di20.BaseViewModelActivity;
import app.di20.BasePresenter;

public abstract class PromoListHiltActivity<P extends BasePresenter<?>> extends BaseViewModelActivity<P> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public PromoListHiltActivity() {
    this.addOnContextAvailableListener(new PromoListInjectListener(this));
  }
  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked lazy creation: the volatile field lets later calls return without locking,
    // and the second check inside the lock keeps concurrent first calls from building two
    // managers.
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
