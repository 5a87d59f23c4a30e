/*
 * When run, looks up the EventUploader and TaskManager from ProvinceLoadCallback and asks the
 * uploader to schedule an upload with that task manager.
 */
package com.dortelor.sdk;

import android.content.Context;

import com.dortelor.sdk.events.EventUploader;
import com.dortelor.sdk.task.TaskManager;

import locator.ProvinceLoadCallback;

/**
 * Initiates the event upload procedure.
 */
public final class EventUploadTask implements Runnable {

    public EventUploadTask(Context applicationContext) {

    }

    @Override
    public final void run() {
        EventUploader eventUploader = ProvinceLoadCallback.get(EventUploader.class);
        eventUploader.scheduleUpload(ProvinceLoadCallback.get(TaskManager.class));
    }
}
