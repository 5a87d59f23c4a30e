/*
 * Context-available callback that injects the owning MaintenanceBaseActivity the first time a
 * context arrives. It sets the injected flag, takes the generated component as a
 * MaintenanceEntryPoint and calls its inject method.
 */
package app.maintenance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.maintenance.MaintenanceActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class MaintenanceContextListener implements OnContextAvailableListener {
   public final MaintenanceBaseActivity activity;

   public MaintenanceContextListener(MaintenanceBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      MaintenanceBaseActivity baseActivity = this.activity;
      // Inject only once per activity instance
      if (!baseActivity.injected) {
         // The flag is set before injection starts, so any later context callback on the same
         // instance skips it.
         baseActivity.injected = true;
         // generatedComponent creates the component manager on first use if it does not exist yet.
         MaintenanceEntryPoint entryPoint = (MaintenanceEntryPoint)baseActivity.generatedComponent();
         MaintenanceActivity maintenanceActivity = (MaintenanceActivity)UnsafeCasts.unsafeCast(baseActivity);
         entryPoint.injectMaintenanceActivity();
      }
   }
}
