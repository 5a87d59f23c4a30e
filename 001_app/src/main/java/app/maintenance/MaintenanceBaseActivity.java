/*
 * Base activity that lazily creates one ActivityComponentManager per instance and exposes it, and
 * its generated component, to Hilt. The constructor registers a MaintenanceContextListener, which
 * calls generatedComponent() to inject the activity once a context is available.
 * getDefaultViewModelProviderFactory wraps the superclass factory in Hilt's activity factory.
 */
package app.maintenance;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class MaintenanceBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile together with the check, lock and recheck sequence, so only one manager is created
    * and a manager published by one thread is fully visible to the others.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set by MaintenanceContextListener to stop a second injection on the same instance.
    */
   public boolean injected = false;

   public MaintenanceBaseActivity() {
      addOnContextAvailableListener(new MaintenanceContextListener(this));
   }

   @Override
   public final GeneratedComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // Repeats the check, lock and recheck sequence from componentManager(), so whichever of the
      // two methods runs first creates the manager.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
