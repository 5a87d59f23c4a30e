/*
 * Opens the system location settings screen from the onboarding activity whenever the dialog is
 * clicked.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;

/**
 * Opens the system location settings.
 */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
  public final OnboardingKycActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The button index is not checked, so every button this listener is set on opens the settings.
    Context context = activity;
    context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
  }

  public LocationSettingsClickListener(OnboardingKycActivity activity) {
    this.activity = activity;
  }
}
