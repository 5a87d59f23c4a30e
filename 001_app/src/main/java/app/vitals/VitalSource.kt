package app.vitals

/**
 * Implemented by ProcStatReader, which reads process CPU time from /proc.
 */
interface VitalSource {
    /**
     * Reads the current value of the vital, or null when it can't be read.
     */
    fun readCpuTime(): Double?
}
