/*
 * Member-injection entry point for SkuUnitBottomSheetDialog, installed in Hilt's fragment
 * component so that component exposes injectSkuUnitSheet.
 */
package app.home.unit;

import com.teltatix.app.home.unit.SkuUnitBottomSheetDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SkuUnitBottomSheetDialog.class)
@GeneratedEntryPoint
public interface SkuUnitSheetEntryPoint {
    void injectSkuUnitSheet(SkuUnitBottomSheetDialog skuUnitBottomSheetDialog);
}
