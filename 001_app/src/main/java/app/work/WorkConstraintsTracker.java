/*
 * Tracks whether work items are held back, using seven constraint controllers that share one lock.
 * replaceWorkSpecs gives every controller a new set of work and registers this tracker as its
 * callback. isConstrained asks each controller in order whether it blocks a given work id. reset
 * clears the controllers' ids and detaches them from their trackers.
 */
package app.work;

import android.content.Context;

import java.util.Collection;

import logging.Logger;

import controllers.ConstraintController;
import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.StorageNotLowController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;

import trackers.ConstraintTracker;

import taskexecutor.TaskExecutor;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final int defaultFlag;
    public final WorkConstraintsCallback listener;
    public final ConstraintController<?>[] controllers;
    /**
     * Guards all three public operations, so a check never sees controllers partway through a
     * replace or reset.
     */
    public final Object lock;

    static {
        defaultFlag = 0;
        Logger.tagWithPrefix("WorkConstraintsTracker");
    }

    public WorkConstraintsTracker(
        Context context,
        TaskExecutor taskExecutor,
        WorkConstraintsCallback constraintsCallback
    ) {
        // Controllers get the application context rather than the given one, so they keep no
        // reference to a shorter-lived context.
        Context appContext = context.getApplicationContext();
        this.listener = constraintsCallback;
        // Order matters only for logging: isConstrained stops at the first blocking controller in
        // this list.
        this.controllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    // Returns false as soon as any controller holds the given work back, true otherwise.
    public final boolean isConstrained(String str) {
        boolean z = true;
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                boolean z2;
                Object obj = constraintController.currentValue;
                // A controller blocks the id only if it has a current value, that value counts as
                // constrained, and the id is among its matching work ids; a controller with no
                // value yet never blocks.
                if (obj == null || !constraintController.isConstrained(obj) || !constraintController.matchingWorkSpecIds.contains(str)) {
                    z2 = false;
                }
                else {
                    z2 = true;
                }
                if (z2) {
                    Logger logger = Logger.get();

                    String.format("Work %s constrained by %s", new Object[]{str, constraintController.getClass().getSimpleName()});

                    logger.log();

                    z = false;
                    break;
                }
            }
        }
        return z;
    }

    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            // The first pass detaches this tracker from every controller that has a callback, so
            // no controller reports to it while the sets are being replaced.
            ConstraintController<?>[] constraintControllerArr = this.controllers;
            for (ConstraintController constraintController : constraintControllerArr) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            for (ConstraintController<?> constraintController2 : this.controllers) {
                constraintController2.replace(collection);
            }
            // The last pass reattaches this tracker and passes each controller's current value
            // along with it.
            for (ConstraintController constraintController3 : this.controllers) {
                if (constraintController3.callback != this) {
                    constraintController3.callback = this;
                    constraintController3.updateCallback(this, constraintController3.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController<?> constraintController : this.controllers) {
                // Controllers that already hold no ids are skipped, so their tracker listeners
                // stay as they are.
                if (!constraintController.matchingWorkSpecIds.isEmpty()) {
                    constraintController.matchingWorkSpecIds.clear();
                    ConstraintTracker constraintTracker = constraintController.tracker;
                    // The tracker's own lock is taken inside this.lock; tracking stops only when
                    // this removal leaves the tracker with no listeners.
                    synchronized (constraintTracker.lock) {
                        if (constraintTracker.listeners.remove(constraintController) && constraintTracker.listeners.isEmpty()) {
                            constraintTracker.stopTracking();
                        }
                    }
                }
            }
        }
    }
}
