/*
 * Hilt entry point installed in the activity component; SelectSupplierContextListener casts the
 * component to this interface to inject SelectSupplierActivity through its single method.
 */
package app.supplier2;

import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SelectSupplierActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SelectSupplierActivityInjector {
    void injectSelectSupplier(SelectSupplierActivity selectSupplierActivity);
}
