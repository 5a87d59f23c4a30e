/*
 * Toggles a coupon's selection when its row is clicked and keeps the row's CompoundButton in step.
 * The CouponState is flipped, and the view is restyled via setCouponViewState. The button is then
 * set to match, and the callback receives the new value. The button's own check listener would
 * repeat the same work, so it is taken off during setChecked and put back afterwards.
 */
package app.coupon;

import android.view.View;
import android.widget.CompoundButton;

import com.teltatix.app.custom.CouponView;
import com.teltatix.app.network.model.CouponState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CouponToggleClickListener implements View.OnClickListener {
    public final CouponState checkedState;

    public final BaseCouponAdapter adapter;

    public final CouponView couponView;

    public final CompoundButton toggleCompoundButton;

    /**
     * Listener put back on the button after the programmatic change; it should be the one
     * originally installed on that button, or later user toggles of the button would be handled by
     * something else.
     */
    public final CompoundButton.OnCheckedChangeListener checkChangeListener;

    public final Function1<? super Boolean, Unit> onCheckChange;

    public CouponToggleClickListener(CouponState couponState, BaseCouponAdapter baseCouponAdapter, CouponView couponView, CompoundButton compoundButton, CouponCheckChangeListener couponCheckChangeListener, Function1<? super Boolean, Unit> onCheckChange) {
        this.checkedState = couponState;
        this.adapter = baseCouponAdapter;
        this.couponView = couponView;
        this.toggleCompoundButton = compoundButton;
        this.checkChangeListener = couponCheckChangeListener;
        this.onCheckChange = onCheckChange;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CouponState couponState = this.checkedState;
        BaseCouponAdapter baseCouponAdapter = this.adapter;
        CouponView couponView = this.couponView;
        CompoundButton compoundButton = this.toggleCompoundButton;
        CompoundButton.OnCheckedChangeListener checkChangeListener = this.checkChangeListener;
        Function1<? super Boolean, Unit> onCheckChange = this.onCheckChange;
        Intrinsics.checkNotNullParameter(couponState, "$checkedState");
        Intrinsics.checkNotNullParameter(baseCouponAdapter, "this$0");
        Intrinsics.checkNotNullParameter(couponView, "$couponView");
        Intrinsics.checkNotNullParameter(compoundButton, "$toggleCompoundButton");
        Intrinsics.checkNotNullParameter(checkChangeListener, "$checkChangeListener");
        Intrinsics.checkNotNullParameter(onCheckChange, "$onCheckChange");
        // Flips from the stored state rather than from the button, e.g. selected false becomes
        // true, and every later step reads this new value.
        couponState.setSelected(!couponState.isSelected());
        BaseCouponAdapter.setCouponViewState(couponState.isSelected(), couponView);
        // detach the listener so the programmatic change does not fire it
        compoundButton.setOnCheckedChangeListener(null);
        compoundButton.setChecked(couponState.isSelected());
        // Reattached before the callback runs, so a later user toggle of the button is again
        // handled by the check listener.
        compoundButton.setOnCheckedChangeListener(checkChangeListener);
        // The callback fires once per click, after state, view and button all show the new
        // selection.
        onCheckChange.invoke(Boolean.valueOf(couponState.isSelected()));
    }
}
