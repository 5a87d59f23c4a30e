/*
 * Hilt entry point on the activity component; the merchant input inject listener casts the
 * generated component to it to fill a MerchantInputActivity.
 */
package app.home.merchant;

import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MerchantInputActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MerchantInputInjector {
    void injectMerchantInputActivity(MerchantInputActivity merchantInputActivity);
}
