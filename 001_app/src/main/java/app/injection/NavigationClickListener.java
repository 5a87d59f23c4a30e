/*
 * Handles a click according to selector. 0 dismisses a ReferralCodeInfoDialog, 1 resets and
 * reloads the categories of an AddToCartV2Activity, and any other value opens
 * MerchantsListActivity from a MerchantInputActivity. Target is cast to the type that the selector
 * names, so the two must be built as a matching pair.
 */
package app.injection;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.ReferralCodeInfoDialog;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity;
import com.teltatix.app.home.merchant_sales.merchants_list.MerchantsListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all take the MerchantInputActivity branch.
     */
    public final int selector;

    public final Object target;

    public NavigationClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                ReferralCodeInfoDialog dialog = (ReferralCodeInfoDialog) target;
                // Fails at once if target is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                AddToCartV2Activity origin = (AddToCartV2Activity) target;
                Intrinsics.checkNotNullParameter(origin, "this$0");
                // Categories are reset before fetchSkuList(false) runs, and the count label is
                // written after both, from totalCategoryCount.
                origin.resetCategories();
                origin.fetchSkuList(false);
                ((TextView) origin.findViewById(R.id.tvCategoryCount)).setText(String.valueOf(origin.getTotalCategoryCount()));
                return;
            }
            default: {
                MerchantInputActivity activity = (MerchantInputActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The input screen is not finished, so pressing Back on the list returns to it.
                activity.startActivity(new Intent(activity, MerchantsListActivity.class));
                return;
            }
        }
    }
}
