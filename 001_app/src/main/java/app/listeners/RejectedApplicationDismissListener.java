/*
 * On click, calls onConfirm on DialogRejectedApplication's static listener when one is set. It
 * holds no state and dismisses nothing itself.
 */
package app.listeners;

import com.teltatix.app.auth.profile.dialog.openapp.DialogRejectedApplication;

public final class RejectedApplicationDismissListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        DialogRejectedApplication.RejectedApplicationListener listener = DialogRejectedApplication.listener;
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
