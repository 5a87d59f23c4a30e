/*
 * Implements ConnectivityMonitorFactory with no members of its own.
 */
package app.lifecycle.monitor;

public final class NoOpConnectivityMonitorFactory implements ConnectivityMonitorFactory {}
