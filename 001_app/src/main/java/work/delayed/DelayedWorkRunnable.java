/*
 * Runnable bound to one tracker and one WorkSpec; when run, it calls the logger's debug method and
 * hands the spec to the tracker's scheduler.
 */
package work.delayed;

import app.work.future.Logger;

import model.WorkSpec;

public final class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger logger = Logger.get();
        int tag = DelayedWorkTracker.TAG;
        String.format("Scheduling work %s", this.workSpec.id);
        logger.debug();
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
