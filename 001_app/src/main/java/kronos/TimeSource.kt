package kronos

/**
 * Wall-clock time plus the age of the last sync, both in milliseconds.
 */
interface TimeSource {
  /**
   * The time in ms since the epoch.
   */
  fun posixTimeMs(): Long

  /**
   * The time since the last sync.
   */
  fun timeSinceLastSyncMs(): Long
}
