/*
 * Reacts when the user toggles a coupon's check box. The new checked value is written into the
 * row's CouponState, and the coupon view is restyled through the adapter's static
 * setCouponViewState. The caller's callback then receives the same value. The state, view and
 * callback are captured when the listener is built, so each bound row needs its own instance.
 */
package app.coupon;

import android.widget.CompoundButton;

import com.teltatix.app.custom.CouponView;
import com.teltatix.app.network.model.CouponState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CouponCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CouponState checkedState;

    public final BaseCouponAdapter adapter;

    public final CouponView couponView;

    /**
     * Callback told the new checked value after the state and view are updated; it must not be
     * null, or onCheckedChanged throws before doing anything.
     */
    public final Function1<? super Boolean, Unit> onCheckChange;

    public CouponCheckChangeListener(CouponState couponState, BaseCouponAdapter baseCouponAdapter, CouponView couponView, Function1<? super Boolean, Unit> onCheckChange) {
        this.checkedState = couponState;
        this.adapter = baseCouponAdapter;
        this.couponView = couponView;
        this.onCheckChange = onCheckChange;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CouponState couponState = this.checkedState;
        BaseCouponAdapter baseCouponAdapter = this.adapter;
        CouponView couponView = this.couponView;
        Function1<? super Boolean, Unit> onCheckChange = this.onCheckChange;
        Intrinsics.checkNotNullParameter(couponState, "$checkedState");
        Intrinsics.checkNotNullParameter(baseCouponAdapter, "this$0");
        Intrinsics.checkNotNullParameter(couponView, "$couponView");
        Intrinsics.checkNotNullParameter(onCheckChange, "$onCheckChange");
        // State comes first, then view, then callback, so by the time the callback runs both the
        // model and the view already reflect isChecked.
        couponState.setSelected(isChecked);
        BaseCouponAdapter.setCouponViewState(isChecked, couponView);
        onCheckChange.invoke(Boolean.valueOf(isChecked));
    }
}
