/*
 * Loads a work spec by id from the work database. If the spec has constraints, it registers the
 * spec with the foreground dispatcher so that those constraints are tracked.
 */
package app.work.foreground;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import w5.WorkSpec;

public final class TrackForegroundWorkRunnable implements Runnable {
    public final SystemForegroundDispatcher processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public TrackForegroundWorkRunnable(@NonNull SystemForegroundDispatcher processor,
                                       @NonNull WorkDatabase workDatabase,
                                       @NonNull String workSpecInProgress) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecInProgress;
    }

    @Override
    public void run() {
        // The database read happens outside the dispatcher's lock.
        WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
        // A missing spec or one without constraints is skipped, and the dispatcher's tracked state
        // stays as it was.
        if (workSpec != null && workSpec.hasConstraints()) {
            // The map, the tracked set and the constraints tracker are updated together under
            // mLock. replace receives the whole tracked set, not just the new spec.
            synchronized (processor.mLock) {
                processor.mWorkSpecById.put(workSpecId, workSpec);
                processor.mTrackedWorkSpecs.add(workSpec);
                processor.mConstraintsTracker.replace(processor.mTrackedWorkSpecs);
            }
        }
    }
}
