/*
 * Hilt entry point installed in the fragment component and tied by @OriginatingElement to
 * MerchantInfoNonAtDialog, exposing only a no-argument inject method.
 */
package app.merchantinfo;

import com.teltatix.app.home.dashboard.select_supplier.merchant_info.MerchantInfoNonAtDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MerchantInfoNonAtDialog.class
)
@GeneratedEntryPoint
public interface MerchantInfoComponent {
    void inject();
}
