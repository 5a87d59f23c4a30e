/*
 * Moves a running work item to the foreground and completes a future with the outcome. Unless the
 * future already holds a retry result, it looks up the work spec by id, starts foreground
 * processing for it and starts the foreground service. On success, the future is set to null. Any
 * Throwable raised along the way is caught and set as the future's exception instead.
 */
package app.work.foreground2;

import android.content.Context;
import android.content.Intent;

import app.geolocation.config.WorkSpecDaoImpl;
import processor.ForegroundProcessorImpl;
import settable.WorkerFuture;
import settable.WorkerResult;
import work.ForegroundInfo;
import work.WorkSpec;

import java.util.UUID;

/**
 * Runnable that updates a Work to be a foreground Worker
 */
public final class WorkForegroundRunnable implements Runnable {
    public final WorkerFuture taskFuture;
    public final UUID workId;
    public final ForegroundInfo foregroundInfo;
    public final Context context;
    public final WorkForegroundUpdater foregroundUpdater;

    public WorkForegroundRunnable(WorkForegroundUpdater foregroundUpdater, WorkerFuture taskFuture, UUID workId,
                                  ForegroundInfo foregroundInfo, Context context) {
        this.foregroundUpdater = foregroundUpdater;
        this.taskFuture = taskFuture;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // A retry result skips the whole foreground step but still completes the future with
            // null.
            if (!(taskFuture.result instanceof WorkerResult.Retry)) {
                String workSpecId = workId.toString();
                WorkSpec workSpec = ((WorkSpecDaoImpl) foregroundUpdater.workSpecDao).getWorkSpec(workSpecId);
                // A missing or already completed work spec cannot be moved to the foreground; this
                // throws, and the catch below turns it into the future's exception.
                if (workSpec == null || workSpec.isCompleted()) {
                    throw new IllegalStateException(
                            "Calls to setForegroundAsync() must complete before a ListenableWorker"
                                    + " signals completion of work by returning an instance of Result.");
                }
                ((ForegroundProcessorImpl) foregroundUpdater.foregroundProcessor).startForeground(workSpecId, foregroundInfo);
                // The service intent carries the same id string and foreground info that the
                // processor just received.
                Intent intent = androidx.work.impl.foreground.a_2.a(context, workSpecId, foregroundInfo);
                context.startService(intent);
            }
            taskFuture.set(null);
        } catch (Throwable e2) {
            taskFuture.setException(e2);
        }
    }
}
