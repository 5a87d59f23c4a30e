/*
 * Dispatches two click actions by index: 0 asks AppUpdateHelper's update manager to complete an
 * update, and any other index clears the phone number field on RepaymentDetailActivity. The
 * context must have the type matching the index, or the cast throws.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.EditText;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity;

public final class IndexedClickListener implements View.OnClickListener {
    public final Object context;
    public final int index;

    public IndexedClickListener(int index, Object context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                AppUpdateHelper helper = (AppUpdateHelper) this.context;
                helper.getUpdateManager().completeUpdate();
                return;
            default:
                RepaymentDetailActivity repaymentActivity = (RepaymentDetailActivity) this.context;
                ((EditText) repaymentActivity.findViewById(R.id.phoneNumberEditText)).getText().clear();
                return;
        }
    }
}
