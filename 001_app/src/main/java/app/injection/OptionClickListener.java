/*
 * Handles option clicks by selector. 0 opens MapPickerActivity from a MerchantProfileDataActivity,
 * 1 opens SelectSupplierActivity from a BusinessProfileActivity, and any other value marks
 * cl_grosiran as the chosen row of a TypeOfMerchantDialog. Both pickers are started through an
 * ActivityResultLauncher that the activity owns, so their results go to that launcher's callback
 * and not to onActivityResult.
 */
package app.injection;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;
import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity;
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and must agree with the runtime type of target.
     */
    public final int selector;

    public final Object target;

    public OptionClickListener(int switcher, Object target) {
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
                // The launcher must already be registered by the activity, and the picked location
                // comes back to its callback.
                activity.getMapPickerLauncher().launch(intent);
                return;
            }
            case 1: {
                BusinessProfileActivity activity = (BusinessProfileActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher<Intent> launcher = activity.getSupplierPickerLauncher();
                // putExtra returns the same Intent, so the chain gives the intent with source_type
                // set to "RECEIPT_ORDER".
                Intent intent = new Intent(activity, SelectSupplierActivity.class).putExtra("source_type", "RECEIPT_ORDER");
                // Throws if the chained expression is null; the string is only the label used in
                // that failure.
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                \u2026.SOURCE_TYPE, sourceType)");
                launcher.launch(intent);
                return;
            }
            // Highlights cl_grosiran, checks rb_grosiran and enables Next. Every selector other than
            // 0 or 1 lands here.
            default: {
                // getLineDrawable(false) goes to cl_satuan and true goes to cl_grosiran; the
                // default branch of OrderClickListener does the reverse, so the two rows and their
                // radio buttons switch back and forth between the two listeners.
                TypeOfMerchantDialog dialog = (TypeOfMerchantDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((ConstraintLayout) dialog.findCachedView(R.id.cl_satuan)).setBackground(dialog.getLineDrawable(false));
                ((ConstraintLayout) dialog.findCachedView(R.id.cl_grosiran)).setBackground(dialog.getLineDrawable(true));
                ((AppCompatRadioButton) dialog.findCachedView(R.id.rb_grosiran)).setChecked(true);
                ((AppCompatRadioButton) dialog.findCachedView(R.id.rb_satuan)).setChecked(false);
                ((AppCompatButton) dialog.findCachedView(R.id.btn_next)).setEnabled(true);
                return;
            }
        }
    }
}
