/*
 * Index 0 expects a DialogSalesHelps: the listener dismisses it, then calls onSecondaryAction on
 * the dialog's static listener when one is set. Any other index expects a WebActivity and only
 * finishes it. SalesHelpsClickListener's case 0 mirrors the first branch but calls onPrimaryAction
 * instead.
 */
package app.listeners;

import com.teltatix.app.auth.profile.dialog.openapp.DialogSalesHelps;
import com.teltatix.app.stilib.ui.activity.web.WebActivity;

public final class SalesHelpsDismissListener implements android.view.View.OnClickListener {
    private final int caseIndex;
    private final Object target;

    public SalesHelpsDismissListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (caseIndex) {
            case 0:
            {
                final DialogSalesHelps dialogSalesHelps = (DialogSalesHelps) target;
                dialogSalesHelps.dismiss();

                // The listener is static and may be null, so the secondary action is optional.
                final DialogSalesHelps.SalesHelpsListener salesHelpsListener = DialogSalesHelps.listener;
                if (salesHelpsListener != null) {
                    salesHelpsListener.onSecondaryAction();
                }
                break;
            }
            default:
            {
                final WebActivity webActivity = (WebActivity) target;

                webActivity.finish();
                break;
            }
        }
    }
}
