/*
 * Marks a LifecycleListener as a connectivity monitor and declares the empty callback type that
 * monitors hold.
 */
package app.lifecycle.monitor;

public interface ConnectivityMonitor extends LifecycleListener {

    interface ConnectivityMonitorCallback {}
}
