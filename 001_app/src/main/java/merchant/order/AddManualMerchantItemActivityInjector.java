/*
 * Declares the Hilt entry point, installed in the activity component, to which
 * ActivityContextListener casts the generated component in order to inject an
 * AddManualMerchantItemActivity.
 */
package merchant.order;

import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddManualMerchantItemActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddManualMerchantItemActivityInjector {
  /**
   * Fills the injected members of the given activity.
   */
  void injectActivity(AddManualMerchantItemActivity addManualMerchantItemActivity);
}
