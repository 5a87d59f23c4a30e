package app.di20;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a dialog action to the platform listener, forwarding the dialog and button
 * unchanged for every button.
 */
public final class DelegatingDialogClickListener implements DialogInterface.OnClickListener {
    public final Function2<DialogInterface, Integer, Unit> delegate;

    public DelegatingDialogClickListener(Function2<DialogInterface, Integer, Unit> actionHandler) {
        this.delegate = actionHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.delegate.invoke(dialogInterface, i);
    }
}
