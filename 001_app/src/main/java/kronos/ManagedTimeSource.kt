package kronos

/**
 * A time source whose owner ends its life by calling shutdown.
 */
interface ManagedTimeSource : TimeSource {
  /**
   * Shutdown the time source.
   */
  fun shutdown()
}
