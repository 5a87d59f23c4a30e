/*
 * Accepts every broadcast it receives and only logs an info message that the app was upgraded;
 * nothing else is done with the intent.
 */
package com.dortelor.sdk.deviceinfo;

import android.content.Context;
import android.content.Intent;

import receivers.BaseBroadcastReceiver;

public class UpgradeBroadcastReceiver extends BaseBroadcastReceiver {

  @Override
  public final String getTag() {
    return "UpgradeBroadcastReceiver";
  }

  @Override
  public final boolean shouldHandle(Intent intent) {
    return true;
  }

  @Override
  public final void handleIntent(Context context, Intent intent) {
    getLogger(context).info("App upgraded");
  }

}
