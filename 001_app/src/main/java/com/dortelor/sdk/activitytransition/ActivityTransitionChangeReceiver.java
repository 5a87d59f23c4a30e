/*
 * Receives broadcasts and hands each one to a detector obtained from ProvinceLoadCallback. The
 * detector's worker thread is started, then a TransitionIntentTask is submitted to the detector's
 * executor.
 */
package com.dortelor.sdk.activitytransition;

import android.content.Context;
import android.content.Intent;

import injection.ProvinceLoadCallback;

import receivers.BaseBroadcastReceiver;

import transitions.ChooseUnitVariantViewModel;
import transitions.TransitionIntentTask;

public class ActivityTransitionChangeReceiver extends BaseBroadcastReceiver {
  @Override
  public final String getTag() {
    return "ActivityTransitionChangeReceiver";
  }

  @Override
  public final boolean shouldHandle(Intent intent) {
    // No filtering is done, so every delivered intent reaches handleIntent.
    return true;
  }

  @Override
  public final void handleIntent(Context context, Intent intent) {
    ChooseUnitVariantViewModel detector = ProvinceLoadCallback.get(ChooseUnitVariantViewModel.class);
    detector.workerThread.start();
    // Comes after the start call, so the task is queued only once the worker thread has been
    // started.
    detector.executor.submit(new TransitionIntentTask(detector, intent), "ActivityTransitionDetector");
  }
}
