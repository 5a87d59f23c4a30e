/*
 * Hilt entry point installed in the fragment component for CouponBottomSheet; the generated
 * component implements it, and calling injectCouponBottomSheet fills that sheet's injected
 * members.
 */
package app.coupon;

import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = CouponBottomSheet.class
)
public interface CouponBottomSheetInjector {
    void injectCouponBottomSheet(CouponBottomSheet sheet);
}
