/*
 * Hilt entry point on the activity component whose one method injects a SalesRecordActivity;
 * SalesRecordInjector reaches it by casting the generated component to this interface.
 */
package app.salesrecord;

import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SalesRecordActivity.class)
public interface SalesRecordEntryPoint {
    void injectSalesRecordActivity(SalesRecordActivity salesRecordActivity);
}
