/*
 * Connectivity monitor whose callbacks all do nothing, so registering it with LifecycleTracker has
 * no effect.
 */
package app.lifecycle.monitor;

public final class NoOpLifecycleListener implements ConnectivityMonitor {
    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onDestroy() {
        // Do nothing.
    }

    @Override
    public final void onStop() {
        // Do nothing.
    }
}
