/*
 * Handles a click according to selector. 0 opens MapPickerActivity through the launcher of a
 * MerchantProfileDataActivity, exactly as case 0 of OptionClickListener does. 1 goes from an
 * OrderDoneActivity to HomeActivity with a cartTab extra. Any other value selects the cl_satuan
 * row of a TypeOfMerchantDialog. That last branch mirrors the default branch of
 * OptionClickListener, so between them only one of rb_satuan and rb_grosiran is left checked.
 */
package app.injection;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.cart.order_done.OrderDoneActivity;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the TypeOfMerchantDialog branch.
     */
    public final int selector;

    public final Object target;

    public OrderClickListener(int switcher, Object target) {
        this.selector = switcher;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                MerchantProfileDataActivity activity = (MerchantProfileDataActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MapPickerActivity.class);
                activity.getMapPickerLauncher().launch(intent);
                return;
            }
            case 1: {
                OrderDoneActivity activity = (OrderDoneActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent homeIntent = new Intent(activity, HomeActivity.class);
                // No flags are added here, so OrderDoneActivity stays in the back stack, unlike
                // case 1 of SupplierLocationClickListener, which clears the task.
                homeIntent.putExtra("cartTab", true);
                activity.startActivity(homeIntent);
                return;
            }
            default: {
                // cl_satuan gets the true drawable and is checked, and btn_next is enabled because
                // a choice now exists.
                TypeOfMerchantDialog dialog = (TypeOfMerchantDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((ConstraintLayout) dialog.findCachedView(R.id.cl_satuan)).setBackground(dialog.getLineDrawable(true));
                ((ConstraintLayout) dialog.findCachedView(R.id.cl_grosiran)).setBackground(dialog.getLineDrawable(false));
                ((AppCompatRadioButton) dialog.findCachedView(R.id.rb_satuan)).setChecked(true);
                ((AppCompatRadioButton) dialog.findCachedView(R.id.rb_grosiran)).setChecked(false);
                ((AppCompatButton) dialog.findCachedView(R.id.btn_next)).setEnabled(true);
                return;
            }
        }
    }
}
