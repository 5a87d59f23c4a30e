/*
 * Focus listener for the merchant add-to-cart screen that asks the MerchantAddToCartActivity to
 * hide the keyboard when the watched view loses focus.
 */
package app.cart.ordering;

import android.view.View;

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantFocusChangeListener implements View.OnFocusChangeListener {
    public final /* synthetic */ MerchantAddToCartActivity activity;

    public /* synthetic */ MerchantFocusChangeListener(MerchantAddToCartActivity merchantAddToCartActivity) {
        this.activity = merchantAddToCartActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MerchantAddToCartActivity merchantAddToCartActivity = this.activity;
        Intrinsics.checkNotNullParameter(merchantAddToCartActivity, "this$0");
        // Only focus loss acts; when the view gains focus the keyboard is left alone.
        if (!hasFocus) {
            merchantAddToCartActivity.hideKeyboard();
        }
    }
}
