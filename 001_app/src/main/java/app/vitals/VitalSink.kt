/*
 * Single-method entry point that takes one sampled numeric value.
 */
package app.vitals

interface VitalSink {
    fun accept(value: Double)
}
