package app.di20;

import android.content.DialogInterface;

import compose.ComposableAction;

/**
 * Adapts a DialogActionHandler to the platform listener, forwarding the dialog and button
 * unchanged for every button.
 */
public final class DelegatingDialogClickListener implements DialogInterface.OnClickListener {
    public final ComposableAction delegate;

    public DelegatingDialogClickListener(DialogActionHandler actionHandler) {
        this.delegate = actionHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.delegate.onClick(dialogInterface, i);
    }
}
