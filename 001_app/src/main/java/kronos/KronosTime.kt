/*
 * Pairs a posix time in milliseconds with an optional time since the last sync.
 */
package kronos

data class KronosTime(
  val posixTimeMs: Long,
  val timeSinceLastNtpSyncMs: Long?
)
