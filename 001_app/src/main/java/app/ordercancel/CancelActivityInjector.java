/*
 * Hilt entry point in the activity component. ActivityContextListener casts the component to it in
 * order to inject the order cancellation reason activity.
 */
package app.ordercancel;

import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OrderCancellationReasonActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CancelActivityInjector {
    void inject(OrderCancellationReasonActivity activity);
}
