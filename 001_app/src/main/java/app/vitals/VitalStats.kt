/*
 * Immutable snapshot of the count, minimum, maximum and mean of the samples seen.
 */
package app.vitals

data class VitalStats(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    override fun toString(): String =
        "VitalInfo(sampleCount=$sampleCount, minValue=$minValue, maxValue=$maxValue, meanValue=$meanValue)"

    companion object {
        /**
         * Min and max start at opposite extremes, so the first sample replaces both.
         */
        val EMPTY: VitalStats = VitalStats(
            0,
            Double.MAX_VALUE,
            -Double.MAX_VALUE,
            0.0
        )
    }
}
