/*
 * Sends log records at Android INFO, WARN or ERROR level to an AlarmCanceller delegate. Each
 * record merges the global attributes with the per-call ones and carries the tracked keys as tags.
 * The delegate is a public var, so calls made after it is replaced go to the new one.
 */
package app.telemetry2

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import logging.AlarmCanceller

class TelemetryLogger(
    var delegate: AlarmCanceller
) {
    /**
     * ConcurrentHashMap rejects null keys and values, so no stored attribute can be null despite
     * the Any? type.
     */
    private val globalAttributes = ConcurrentHashMap<String, Any?>()

    /**
     * Handed to the delegate as the live set, not a copy, and CopyOnWriteArraySet lets it be
     * iterated while it changes.
     */
    private val trackedKeys = CopyOnWriteArraySet<String>()

    private fun log(
        type: Int,
        message: String,
        e: Throwable?,
        localAttributes: Map<String, Any?>
    ) {
        // Local attributes override global ones with the same key
        val combinedAttributes = LinkedHashMap<String, Any?>()
        combinedAttributes.putAll(globalAttributes)
        combinedAttributes.putAll(localAttributes)

        delegate.send(
            type = type,
            message = message,
            throwable = e,
            attributes = combinedAttributes,
            tags = trackedKeys,
            networkInfo = null
        )
    }

    fun logInfo(
        message: String,
    ) {
        log(
            type = Log.INFO,
            message = message,
            e = null,
            localAttributes = emptyMap()
        )
    }

    /**
     * Warnings accept only an IllegalArgumentException, whereas logError takes any Throwable.
     */
    fun logWarning(
        message: String,
        e: IllegalArgumentException? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        log(
            type = Log.WARN,
            message = message,
            e = e,
            localAttributes = attributes
        )
    }

    fun logError(
        message: String,
        e: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        log(
            type = Log.ERROR,
            message = message,
            e = e,
            localAttributes = attributes
        )
    }
}
