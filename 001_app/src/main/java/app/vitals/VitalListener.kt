/*
 * Callback that receives a fresh VitalStats snapshot after each accepted sample.
 */
package app.vitals

interface VitalListener {
    fun onStats(info: VitalStats)
}
