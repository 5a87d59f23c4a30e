/*
 * Keeps a running count, min, max and mean for each listener and pushes a new snapshot to every
 * listener on each accepted value. All state is guarded by the statsByListener monitor. The last
 * value, which stays NaN until one arrives, is replayed to each newly added listener.
 */
package app.vitals

import kotlin.math.max
import kotlin.math.min

class VitalsAggregator : VitalObserver {
    private val statsByListener = LinkedHashMap<VitalListener, VitalStats>()
    private var lastValue: Double

    init {
        lastValue = Double.NaN
    }

    override fun addListener(listener: VitalListener) {
        synchronized(statsByListener) {
            val lastValue = this.lastValue
            statsByListener[listener] = VitalStats.EMPTY
            if (!lastValue.isNaN()) {
                notifyListener(listener, lastValue)
            }
        }
    }

    /**
     * The mean is updated incrementally: count 2, mean 5 and value 8 give (8 + 10) / 3 = 6.
     * onStats runs before the new stats are stored.
     */
    fun notifyListener(listener: VitalListener, value: Double) = synchronized(statsByListener) {
        val oldStats = statsByListener[listener] ?: VitalStats.EMPTY
        val newSampleCount = oldStats.sampleCount + 1
        val newMeanValue =
            (value + oldStats.meanValue * oldStats.sampleCount) / newSampleCount
        val newStats = VitalStats(
            newSampleCount, min(value, oldStats.minValue), max(
                value, oldStats.maxValue
            ), newMeanValue
        )
        listener.onStats(newStats)
        statsByListener.put(listener, newStats)
        Unit
    }

    override fun accept(value: Double) {
        synchronized(statsByListener) {
            this.lastValue = value
            for (listener: VitalListener in statsByListener.keys) {
                notifyListener(listener, value)
            }
        }
    }
}
