/*
 * Hilt entry point in the activity component that exposes member injection for the supplier
 * selection activity; the injection listener calls inject on it.
 */
package app.supplier;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SelectSupplierActivity.class)
@GeneratedEntryPoint
public interface SelectSupplierComponent {
    void inject(SelectSupplierActivity selectSupplierActivity);
}
