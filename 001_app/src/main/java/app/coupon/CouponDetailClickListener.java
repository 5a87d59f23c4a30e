/*
 * Opens a coupon's details from a row of the used-coupon list by handing the row's CouponState
 * data to a callback held by CouponUsedAdapter.
 */
package app.coupon;

import android.view.View;

import com.teltatix.app.network.model.CouponState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the coupon's data to the adapter's detailListener callback.
 */
public final class CouponDetailClickListener implements View.OnClickListener {
    public final CouponUsedAdapter adapter;

    public final CouponState checkedState;

    public CouponDetailClickListener(CouponUsedAdapter couponUsedAdapter, CouponState couponState) {
        this.adapter = couponUsedAdapter;
        this.checkedState = couponState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CouponUsedAdapter couponUsedAdapter = this.adapter;
        CouponState couponState = this.checkedState;
        // The callback is read from the adapter at click time, not at construction, so whichever
        // detailListener the adapter holds then is invoked; it is cast to a raw Function1 before
        // the call.
        Intrinsics.checkNotNullParameter(couponUsedAdapter, "this$0");
        ((Function1) couponUsedAdapter.getDetailListener()).invoke(couponState.getData());
    }
}
