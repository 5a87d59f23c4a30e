/*
 * Hilt entry point installed in the activity component that declares member injection for
 * OrderDetailsActivity. ActivityInjectionListener casts the generated component to this type and
 * calls inject.
 */
package app.orderdetail;

import com.teltatix.app.home.order_detail.OrderDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OrderDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderDetailsInjector {
    void inject(OrderDetailsActivity activity);
}
