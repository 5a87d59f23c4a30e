/*
 * Adapts a two-argument Kotlin function to a dialog click listener, passing the dialog and the
 * clicked button or item index through unchanged.
 */
package app.base;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards dialog clicks to the delegate.
 */
public final class DialogDelegateClickListener implements DialogInterface.OnClickListener {
  public final Function2<DialogInterface, Integer, Unit> delegate;

  @Override
  public final void onClick(DialogInterface dialogInterface, int value) {
    // The function's Unit result is discarded.
    delegate.invoke(dialogInterface, value);
  }

  public DialogDelegateClickListener(SettingsDialogListener delegate) {
    this.delegate = delegate;
  }
}
