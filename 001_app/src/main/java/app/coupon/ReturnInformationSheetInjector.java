/*
 * Hilt entry point installed in the fragment component, with ReturnInformationBottomSheet as its
 * originating element; its single method inject takes no parameter.
 */
package app.coupon;

import com.teltatix.app.home.cart.payment_method.coupon.ReturnInformationBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = ReturnInformationBottomSheet.class
)
public interface ReturnInformationSheetInjector {
    void inject();
}
