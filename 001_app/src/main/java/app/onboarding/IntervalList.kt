/*
 * Abstract base whose intervals supply content-type and key functions for each index.
 */
package app.onboarding

abstract class IntervalList<T : IntervalList.Interval>() {

    abstract fun getItemProvider(): b0.x0_2

    interface Interval {
        fun contentType(): (index: Int) -> Any?
        fun getKey(): (index: Int) -> Any?
    }
}
