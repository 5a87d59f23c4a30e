/*
 * Holds the Scheduler and Clock for delayed work, together with a runnables map;
 * DelayedWorkRunnable reaches the scheduler through this tracker when it runs.
 */
package work.delayed;

import java.util.HashMap;

import app.work.future.Logger;

import timing.Clock;

public final class DelayedWorkTracker {
    public final Scheduler scheduler;
    public final Clock clock;
    public final HashMap runnables = new HashMap();
    public static final int TAG;

    static {
        TAG = 0;
        Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
