/*
 * Member-injection entry point for MerchantSkuUnitBottomSheetDialog, installed in Hilt's fragment
 * component so that fragment's generated component exposes this method.
 */
package app.home.unit;

import com.teltatix.app.home.unit.MerchantSkuUnitBottomSheetDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MerchantSkuUnitBottomSheetDialog.class)
@GeneratedEntryPoint
public interface MerchantSkuUnitSheetEntryPoint {
    void injectMerchantSkuUnitSheet(MerchantSkuUnitBottomSheetDialog merchantSkuUnitBottomSheetDialog);
}
