/*
 * Handles a click by action index. Action 0 opens the supplier location screen from the
 * edit-profile activity for a result with request code 7651. Action 1 opens the same screen from
 * the supplier selection screen through that activity's result launcher. Any other value dismisses
 * a feedback dialog, allowing state loss.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity;
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;
import com.teltatix.app.stilib.custom.dialog.FeedbackStatusDialog;

// Shared click listener; the action index selects which screen's handler runs.
public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ComponentActivity activity = (EditMerchantProfileActivity) target;
                // The result arrives in the activity's onActivityResult with 7651 as the request
                // code.
                activity.startActivityForResult(new Intent(activity, SupplierLocationActivity.class), 7651);
                break;
            }
            case 1: {
                SelectSupplierActivity activity = (SelectSupplierActivity) target;
                // This path uses the activity's ActivityResultLauncher rather than a request code,
                // so its result goes to that launcher's callback.
                activity.getResultLauncher().launch(new Intent(activity, SupplierLocationActivity.class));
                break;
            }
            default:
                ((FeedbackStatusDialog) target).dismissAllowingStateLoss();
                break;
        }
    }

    public EditProfileClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
