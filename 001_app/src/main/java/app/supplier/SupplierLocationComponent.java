/*
 * Hilt entry point in the activity component that exposes member injection for the supplier
 * location activity; its injection listener calls inject on it.
 */
package app.supplier;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SupplierLocationActivity.class)
@GeneratedEntryPoint
public interface SupplierLocationComponent {
    void inject(SupplierLocationActivity supplierLocationActivity);
}
