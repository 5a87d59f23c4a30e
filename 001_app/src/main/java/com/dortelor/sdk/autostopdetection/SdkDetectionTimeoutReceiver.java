/*
 * Reacts to a fired detection-timeout alarm. It logs the event and dispatches an OTG_CHECK control
 * message through the ControlMessageDispatcher obtained from ProvinceLoadCallback.
 */
package com.dortelor.sdk.autostopdetection;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.ControlMessageDispatcher;

import injection.ProvinceLoadCallback;

import alarm.DistrictLoadCallback;

/**
 * Requests an OTG check when the SDK detection timeout fires.
 */
public class SdkDetectionTimeoutReceiver extends DistrictLoadCallback {

  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void handleAlarm(Context context, Intent intent, long uptime) {
    getLogger(context).debug("sdk detection timeout");
    ControlMessageDispatcher controlMessageDispatcher = ProvinceLoadCallback.get(
            ControlMessageDispatcher.class);
    // The null second argument sends the message with no payload. The intent and uptime parameters
    // are not used.
    controlMessageDispatcher.dispatch(ControlMessage.OTG_CHECK, null);
  }

  @Override
  public final String getTag() {
    return "SdkDetectionTimeoutReceiver";
  }
}
