package app.base;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.image.Navigator;

/**
 * On the positive button, starts the screen for the dialog's request code.
 */
public final class ApplyDialogClickListener implements DialogInterface.OnClickListener {
  public final PermissionHandler activity;
  public final SettingsDialogParams dialogConfig;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ComponentActivity host = activity;
    // Other buttons do nothing here. The result returns under the request code from the dialog's
    // settings.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      host.startActivityForResult(Navigator.Companion.getIntents().settingsIntent(host), dialogConfig.getRequestCode());
    }
  }

  public ApplyDialogClickListener(PermissionHandler activity, SettingsDialogParams dialogConfig) {
    this.activity = activity;
    this.dialogConfig = dialogConfig;
  }
}
