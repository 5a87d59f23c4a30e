package app.metrics

import java.util.concurrent.TimeUnit

class FlushPolicy : FlushStrategy 
{

  val intervalNanos = DEFAULT_INTERVAL_NANOS
  // Starting one interval in the past means the time condition holds as soon as any time passes
  // after construction.
  var lastFlushNanos = System.nanoTime() - intervalNanos

  /**
   * Takes into account `forced` flushes, marker events, or time spent buffering.
   * Will return `true` if either the `unloading` is `true`, the current marker
   * event is `forced`, or `intervalNanos` of time has passed since last flush.
   */
  override fun shouldFlush(unloading: Boolean, currentEvent: Event): Boolean
  {
    val markerForced = currentEvent is Event.Marker && currentEvent.isForced
    val timeElapsed = (System.nanoTime() - lastFlushNanos) > intervalNanos
    val shouldFlush = unloading || markerForced || timeElapsed

    if (!shouldFlush) return false
    // The timer restarts on every flush, including forced and unloading ones.
    lastFlushNanos = System.nanoTime()

    return true
  }

  companion object
  {
    @JvmField
    val DEFAULT_INTERVAL_NANOS = TimeUnit.SECONDS.toNanos(30)
  }
}
