/*
 * Handles a click by picking one of four handlers from the constructor's action index, casting the
 * shared target for that case. Action 0 dismisses the submit-recording dialog and then calls the
 * primary action on its listener. Action 1 passes the view to a Kotlin callback. Action 2 opens
 * the manual item screen from the merchant cart. Any other value dismisses the benefits dialog and
 * then notifies its listener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording;
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

// Shared click listener; the action index selects which screen's handler runs.
public final class ForwardingClickListener implements View.OnClickListener {
    /**
     * Chooses the case on every click. It cannot change after construction.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DialogSubmitRecording dialog = (DialogSubmitRecording) target;
                dialog.dismiss();
                // The listener is read from a static field on DialogSubmitRecording, not from the
                // dialog instance. When that field is null, the click only dismisses the dialog.
                DialogSubmitRecording.SubmitRecordingListener listener = DialogSubmitRecording.listener;
                if (listener != null) {
                    listener.onPrimaryAction();
                }
                break;
            }
            case 1: {
                Function1 callback = (Function1) target;
                callback.invoke(v);
                break;
            }
            case 2: {
                MerchantAddToCartActivity activity = (MerchantAddToCartActivity) target;
                activity.startActivity(new Intent(activity, AddManualMerchantItemActivity.class));
                break;
            }
            default: {
                // dismiss() is called before the listener, so onApplyBenefits runs after the
                // dialog has been asked to close.
                BridaBexBenefitsDialog dialog = (BridaBexBenefitsDialog) target;
                dialog.dismiss();
                BridaBexBenefitsDialog.BenefitsListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onApplyBenefits();
                }
                break;
            }
        }
    }

    /**
     * Any action other than 0, 1 or 2 takes the default case, so its target must be an
     * BridaBexBenefitsDialog.
     */
    public ForwardingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
