package app.ui.progress;

import android.content.DialogInterface;
import android.view.KeyEvent;


public final class FeedbackDialogKeyListener implements DialogInterface.OnKeyListener {
    public FeedbackDialogKeyListener() {
    }

    /**
     * Returns true for both the down and up events of the back key; every other key returns false
     * and keeps its default handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consumes the back key so the dialog is not dismissed by it.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
