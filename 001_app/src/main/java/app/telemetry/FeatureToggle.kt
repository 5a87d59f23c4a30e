/*
 * Contract for switching a feature on or off by its key.
 */
package app.telemetry

interface FeatureToggle {
    fun setEnabled(key: String, enabled: Boolean)
}
