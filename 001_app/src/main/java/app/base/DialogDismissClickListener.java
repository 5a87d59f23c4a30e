/*
 * Dismisses the dialog on any click, whichever button or item was pressed.
 */
package app.base;

import android.content.DialogInterface;

/**
 * Dismisses the dialog.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
