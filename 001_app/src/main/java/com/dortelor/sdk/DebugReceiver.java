/*
 * Reacts to debug intents by reading an "action" string extra and mapping it to a back-end step.
 * The step is either an event upload run on a background TaskRunner, or a log-upload or
 * config-update control message sent through the dispatcher. Any exception from these steps is
 * logged under the receiver's tag instead of being thrown back to the broadcast.
 */
package com.dortelor.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.ControlMessageDispatcher;
import com.dortelor.sdk.threading.executors.Executors;

import locator.ProvinceLoadCallback;

import receivers.SdkReceiver;

import workers.TaskRunner;

/**
 * Receives debug intents and triggers an appropriate back-end action.
 */
public class DebugReceiver extends SdkReceiver {

    @Override
    public final void handleIntent(Context context, Intent intent) {
        final ControlMessageDispatcher dispatcher = ProvinceLoadCallback.get(ControlMessageDispatcher .class);
        Bundle extras = intent.getExtras();
        // A missing extras bundle and a missing "action" extra both give null, which ends in the
        // early return below, so such an intent does nothing.
        String action = extras != null ? extras.getString("action") : null;
        if (action == null) {
            return;
        }

        try {
            // Action values other than the three cases match nothing and fall through with no
            // effect.
            switch (action) {
                case "upload_events":
                    Executors executors = ProvinceLoadCallback.get(Executors.class);
                    // Each upload request builds a new TaskRunner from the located Executors;
                    // EventUploadTask then asks EventUploader to schedule the upload.
                    new TaskRunner(executors.backgroundExecutor, executors, executors.scheduledExecutor)
                            .execute(new EventUploadTask(context));
                    break;
                case "upload_logs":
                    dispatcher.sendControlMessage(ControlMessage.UPLOAD_LOGS, null);
                    break;
                case "config_update":
                    dispatcher.sendControlMessage(ControlMessage.CONFIG_UPDATE_REQUEST, null);
                    break;
            }
        } catch (Exception e) {
            Log.e(getTag(), "Debug action failed: " + action, e);
        }
    }

    @Override
    public final String getTag() {
        return "DebugReceiver";
    }
}
