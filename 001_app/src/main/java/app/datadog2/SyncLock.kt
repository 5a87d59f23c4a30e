/*
 * Exposes one shared object instance, usable as a synchronized monitor.
 */
package app.datadog2

internal object SyncLock {
    val lock = Any()
}
