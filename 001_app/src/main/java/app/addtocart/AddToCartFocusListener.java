/*
 * Focus listener that tells the AddToCartV2Activity to hide the keyboard when the watched view
 * loses focus; gaining focus does nothing.
 */
package app.addtocart;

import android.view.View;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class AddToCartFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ AddToCartV2Activity activity;

    public /* synthetic */ AddToCartFocusListener(AddToCartV2Activity addToCartActivity) {
        this.activity = addToCartActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddToCartV2Activity addToCartV2Activity = this.activity;
        // Fails before any focus handling if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(addToCartV2Activity, "this$0");
        if (!hasFocus) {
            addToCartV2Activity.hideKeyboard();
        }
    }
}
