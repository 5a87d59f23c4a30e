/*
 * Handles two unrelated clicks, chosen by kind: closing the coupon bottom sheet, or opening a
 * tenor picker dialog over the renewal activity. For the picker, the activity's loan configuration
 * is turned into JSON with Gson. That JSON goes into the dialog's argument bundle together with a
 * localized title and request code 0.
 */
package app.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet;
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

/**
 * kind 0 expects a CouponBottomSheet target. Any other kind expects an BridaBexActivity; a target
 * of the wrong type throws ClassCastException.
 */
public final class CouponPickerClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled specially, so any other value, negative ones included, reaches the picker
     * branch.
     */
    public final int kind;
    public final Object target;

    public CouponPickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CouponBottomSheet couponSheet;
        BridaBexActivity bridaBexActivity;
        switch(this.kind) {
            case 0:
                couponSheet = (CouponBottomSheet)this.target;
                Intrinsics.checkNotNullParameter(couponSheet, "this$0");
                // Only dismisses the sheet; no selection or result is passed anywhere from this
                // branch.
                couponSheet.dismiss();
                break;
            default:
                bridaBexActivity = (BridaBexActivity)this.target;
                Intrinsics.checkNotNullParameter(bridaBexActivity, "this$0");
                // The title comes from a string resource, so it follows the app's locale, unlike
                // the fixed title in SheetClickListener.
                String title = bridaBexActivity.getString(R.string.text_tenor);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_tenor)");
                LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration configuration = bridaBexActivity.getLoanConfiguration();
                ListPickerDialogTenor tenorDialog = new ListPickerDialogTenor();
                // Arguments are attached before show is called, so they are in place when the picker
                // is handed over.
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                // The whole configuration object, not a list taken out of it, becomes the string
                // stored under the key items.
                bundle.putString("items", (new Gson()).toJson(configuration));
                bundle.putInt("reqCode", 0);
                tenorDialog.setArguments(bundle);
                FragmentManager fragmentManager = bridaBexActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // Shown under the tag ListPickerDialogTenor in the activity's support fragment
                // manager.
                tenorDialog.show(fragmentManager, "ListPickerDialogTenor");
        }
    }
}
