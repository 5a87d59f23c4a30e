/*
 * Lazily builds a Hilt component for a merchant-module activity. Construction registers
 * KycMerchantModuleActivityInjector, which later pulls the component through generatedComponent
 * and injects once. The manager is created on the first call and shared by every later call. The
 * default view-model factory is wrapped so Hilt-provided view models resolve.
 */
package app.kyc2;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base activity that lazily creates its component manager and injects itself
 * when the context becomes available.
 */
public abstract class KycMerchantHiltBase<P extends BasePresenter<?>> extends BaseActivity<P> implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Read and flipped by the injector, so a second context-available callback performs no
    * injection.
    */
   public boolean injected = false;

   public KycMerchantHiltBase() {
      this.addOnContextAvailableListener(new KycMerchantModuleActivityInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final GeneratedComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            // This second check under the lock stops two threads from each creating a manager;
            // volatile publishes the one that was built.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
