/*
 * Hilt entry point in the activity component whose single method injects the members of a
 * SupplierLocationActivity; SupplierLocationInjector casts the generated component to this
 * interface and calls it.
 */
package app.home.supplierlocation;

import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SupplierLocationActivity.class
)
@GeneratedEntryPoint
public interface SupplierLocationEntryPoint {
  void injectSupplierLocation(SupplierLocationActivity activity);
}
