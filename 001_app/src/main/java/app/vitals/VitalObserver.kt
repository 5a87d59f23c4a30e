/*
 * A sink that also lets listeners register for statistics about the values it accepts.
 */
package app.vitals

interface VitalObserver : VitalSink {
    fun addListener(listener: VitalListener)
}
