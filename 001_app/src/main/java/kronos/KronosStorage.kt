/*
 * Persists the cached device time, clock offset and last sync time, and can clear them.
 */
package kronos

interface KronosStorage {

    var cachedDeviceTime: Long
    var cachedOffset: Long
    var lastSyncTime: Long

    fun clear()
}
