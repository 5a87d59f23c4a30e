/*
 * Hilt entry point on the ActivityComponent through which the merchants list activity gets its
 * fields injected. The injection listener casts the activity's component to this interface and
 * calls its single method.
 */
package app.customers;

import com.teltatix.app.home.merchant_sales.merchants_list.MerchantsListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MerchantsListActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MerchantsListEntryPoint {

    void injectMerchantsListActivity(MerchantsListActivity activity);
}
