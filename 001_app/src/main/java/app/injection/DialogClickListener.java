/*
 * Handles a click according to selector. 0 finishes a MerchantProfileDataActivity, 1 submits an
 * AddManualItemDialog, and any other value passes the click on to the cl_satuan row of a
 * TypeOfMerchantDialog. The target must have the type that its selector names, or the cast throws
 * ClassCastException.
 */
package app.injection;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;
import com.teltatix.app.home.cart.ordering.add_manual_item.AddManualItemDialog;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the TypeOfMerchantDialog branch.
     */
    public final int selector;

    public final Object target;

    public DialogClickListener(int switcher, Object target) {
        this.selector = switcher;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                MerchantProfileDataActivity activity = (MerchantProfileDataActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1:
                ((AddManualItemDialog) target).submitItem();
                return;
            default: {
                TypeOfMerchantDialog dialog = (TypeOfMerchantDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((ConstraintLayout) dialog.findCachedView(R.id.cl_satuan)).performClick();
                return;
            }
        }
    }
}
