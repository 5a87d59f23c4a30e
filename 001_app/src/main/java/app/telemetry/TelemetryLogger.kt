/*
 * Contract for reporting errors, log messages, user actions, tracked objects, resource loads and
 * custom events, with flush at the end. The action and resource methods take enums from this
 * package. The context maps of trackObject and trackEvent allow null values, and all other maps
 * need non-null ones.
 */
package app.telemetry

interface TelemetryLogger {
    fun logError(message: String, errorType: String?, error: Throwable?, context: Map<String, Any>)
    fun logMessage(message: String, level: String, stacktrace: String?, context: Map<String, Any>)
    fun trackAction(actionType: UserActionType, name: String, context: Map<String, Any>)
    fun trackObject(value: Any?, tag: String?, context: Map<String, Any?>)
    fun trackObjectWithAttributes(value: Any?, tags: Map<String, Any> = emptyMap())
    fun logErrorFromSource(message: String, source: EventSource, exception: Throwable?, attributes: Map<String, Any>)
    fun trackResource(url: String, status: Int?, durationMs: Long?, resourceType: ResourceType, attributes: LinkedHashMap<String, Any>)
    fun trackEvent(message: String, context: LinkedHashMap<String, Any?>)
    fun recordAction(actionType: UserActionType, name: String, context: LinkedHashMap<String, Any>)
    fun flush()
}
