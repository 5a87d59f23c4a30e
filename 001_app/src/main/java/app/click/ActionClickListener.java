/*
 * Shared click handler whose kind picks one of four actions on target. Kind 0 moves an OTP field's
 * cursor to the end and forwards the click; kind 1 reports the selected coupons and return coupons
 * from a coupon sheet; kind 2 reports the chosen SKU unit from a dialog; any other kind validates
 * and submits a credit-limit renewal. Each case casts target to its own type, reads the state it
 * needs, and calls back into that object or its listener. The renewal path logs analytics and
 * checks the form, then checks the amount against limits that depend on whether the user is new
 * and on the facility type, and either calls submitRequest or shows an alert.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.analytics3.AnalyticsTracker;
import app.base.BaseActivity;
import app.coupon.CouponSelectionListener;
import app.format.CurrencyFormatter;
import app.sku.SkuSelectionListener;

import com.teltatix.app.R;
import com.teltatix.app.custom.OtpEditText;
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet;
import com.teltatix.app.home.unit.SkuUnitBottomSheetDialog;
import com.teltatix.app.network.model.CouponState;
import com.teltatix.app.network.model.ReturnCoupon;
import com.teltatix.app.network.model.response.CouponUsedResponse;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import java.util.Collections;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which screen's click this listener handles.
    public final int kind;
    /**
     * Its runtime type must match kind: OtpEditText for 0, CouponBottomSheet for 1,
     * SkuUnitBottomSheetDialog for 2 and BridaBexActivity for any other value. A mismatch makes
     * the cast in onClick throw ClassCastException.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    OtpEditText editText = (OtpEditText) this.target;
                    // Keep the cursor at the end of the entered code.
                    CharSequence text = editText.getText();
                    if (text != null) {
                        editText.setSelection(text.length());
                    }
                    // The field's own listener runs after the caret has moved, so it already sees
                    // the cursor at the end; a null listener just ends the handling.
                    View.OnClickListener listener = editText.clickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            case 1:
                {
                    CouponBottomSheet sheet = (CouponBottomSheet) this.target;
                    // Collect the data of the selected coupons from both lists.
                    ListAdapter couponAdapter = sheet.getCouponAdapter();
                    Iterable currentList;
                    List coupons;
                    // A missing adapter or list gives an empty list instead of null, so the
                    // selection listener always receives two non-null lists.
                    if (couponAdapter != null && (currentList = couponAdapter.getCurrentList()) != null) {
                        ArrayList selected = new ArrayList<>();
                        for (Object item : currentList) {
                            if (((CouponState) item).isSelected()) {
                                selected.add(item);
                            }
                        }
                        // Each selected coupon yields exactly one entry, and missing data becomes
                        // a blank DataItem. For example, three selected coupons, one without data,
                        // give three entries, one of them blank.
                        ArrayList couponData = new ArrayList<>(selected.size());
                        coupons = couponData;
                        for (Object item : selected) {
                            CouponState state = (CouponState) item;
                            CouponUsedResponse.Data.DataItem data = (CouponUsedResponse.Data.DataItem) state.getData();
                            if (data == null) {
                                data = new CouponUsedResponse.Data.DataItem();
                            }
                            couponData.add(data);
                        }
                    } else {
                        coupons = Collections.emptyList();
                    }
                    ListAdapter returnCouponAdapter = sheet.getReturnCouponAdapter();
                    Iterable returnList;
                    List returnCoupons;
                    // Return coupons are handled the same way, but their data is read as
                    // ReturnCoupon.
                    if (returnCouponAdapter != null && (returnList = returnCouponAdapter.getCurrentList()) != null) {
                        ArrayList selected = new ArrayList<>();
                        for (Object item : returnList) {
                            if (((CouponState) item).isSelected()) {
                                selected.add(item);
                            }
                        }
                        ArrayList returnData = new ArrayList<>(selected.size());
                        returnCoupons = returnData;
                        for (Object item : selected) {
                            CouponState state = (CouponState) item;
                            ReturnCoupon data = (ReturnCoupon) state.getData();
                            if (data == null) {
                                data = new ReturnCoupon();
                            }
                            returnData.add(data);
                        }
                    } else {
                        returnCoupons = Collections.emptyList();
                    }
                    // The listener hears the selection before the sheet closes, and the sheet
                    // closes even when no listener is set.
                    CouponSelectionListener selectionListener = sheet.getSelectionListener();
                    if (selectionListener != null) {
                        selectionListener.onCouponsChanged(coupons, returnCoupons);
                    }
                    sheet.dismiss();
                    return;
                }
            case 2:
                {
                    SkuUnitBottomSheetDialog dialog = (SkuUnitBottomSheetDialog) this.target;
                    SkuItemByNameResponse.DataItem item = dialog.getSelectedItem();
                    // With nothing selected, nothing is reported, but the dialog still closes.
                    if (item != null) {
                        SkuSelectionListener<SkuItemByNameResponse.DataItem> selectionListener = dialog.getListener();
                        if (selectionListener != null) {
                            selectionListener.onItemSelected(item);
                        }
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    BridaBexActivity activity = (BridaBexActivity) this.target;
                    // This event is logged on every tap, even when the form turns out to be
                    // invalid; the second event is logged only after validation passes.
                    activity.getEventTracker().trackAction("Clicked_SubmitRenewal", "Button Submit Renewal");
                    if (activity.isFormValid()) {
                        AnalyticsTracker tracker = activity.getEventTracker();
                        String status = activity.getIntent().getStringExtra("status");
                        // A missing "status" extra is sent as an empty string.
                        tracker.trackAction("click_submit_apply_bridabex_button", status == null ? "" : status);
                        // Check the entered amount against the limits before submitting.
                        // The screen keeps the credit-limit field's formatted text in creditLimitText.
                        String amountText = activity.getCreditLimitText();
                        // Null or empty input counts as 0.0. In the limit-range branch it then passes only
                        // if minLimit is 0 or less.
                        double amount;
                        if (amountText != null && amountText.length() != 0) {
                            amount = Double.parseDouble(CurrencyFormatter.INSTANCE.sanitize(amountText));
                        } else {
                            amount = 0.0;
                        }
                        // A new user may ask for any amount in the facility's range; both bounds are
                        // inclusive. With minLimit 100000 and maxLimit 5000000, 5000000 submits and
                        // 5000001 shows the alert.
                        if (activity.getNewUser()) {
                            double minLimit = activity.getMinimumAmount();
                            // If the check fails, the alert quotes the formatted maximum amount.
                            if (amount <= activity.getMaximumAmount() && minLimit <= amount) {
                                activity.submitRequest(amount);
                            } else {
                                activity.showAlertDialog("",
                                        activity.getString(R.string.text_wording_up_limit) + " "
                                                + CurrencyFormatter.INSTANCE.format(activity.getMaximumAmount()),
                                        null, null, true);
                            }
                        } else if (Intrinsics.areEqual(activity.getFacilityType(), "LOCATI")) {
                            // For facility type "LOCATI", the amount must lie within the limit
                            // range and also reach the current credit limit (minAmount). A null
                            // minAmount counts as 0.
                            double minLimit = activity.getMinimumAmount();
                            if (amount <= activity.getMaximumAmount() && minLimit <= amount) {
                                // Example: minLimit 100000, maxLimit 5000000 and credit limit
                                // 2000000. An amount of 1500000 is inside the range but below the
                                // credit limit, so the five-million alert is shown.
                                Double minAmount = activity.getCreditLimit();
                                if (amount >= (minAmount != null ? minAmount.doubleValue() : 0.0)) {
                                    activity.submitRequest(amount);
                                    // Returning here skips the alert below, which every failed
                                    // check in this branch reaches.
                                    return;
                                }
                            }
                            activity.showAlertDialog("",
                                    activity.getString(R.string.text_wording_up_limit_five_million) + " "
                                            + CurrencyFormatter.INSTANCE.format(activity.getMaximumAmount()),
                                    null, null, true);
                        } else {
                            // Null or empty input always shows the alert here. Otherwise the
                            // amount must be at least the current credit limit (minAmount) and at
                            // most maxLimit, with no minLimit check.
                            String input = activity.getCreditLimitText();
                            // This reads the text again instead of using amount, so empty input
                            // shows the alert even when a null or zero minAmount would let 0.0
                            // pass. Example: credit limit 2000000 and maxLimit 5000000. An amount
                            // of 3000000 submits, while 1000000 shows the alert even if it is
                            // above minLimit.
                            if (input != null && input.length() != 0) {
                                Double minAmount = activity.getCreditLimit();
                                if (amount >= (minAmount != null ? minAmount.doubleValue() : 0.0)
                                        && amount <= activity.getMaximumAmount()) {
                                    activity.submitRequest(amount);
                                    return;
                                }
                            }
                            activity.showAlertDialog("",
                                    activity.getString(R.string.text_wording_up_limit) + " "
                                            + CurrencyFormatter.INSTANCE.format(activity.getMaximumAmount()),
                                    null, null, true);
                        }
                    } else {
                        // An invalid form skips every amount check and shows only this error.
                        activity.showError("PaymentData tidak valid");
                    }
                    return;
                }
        }
    }
}
