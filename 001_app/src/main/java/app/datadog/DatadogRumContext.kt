/*
 * Groups application, session and view identifiers, each nullable and null by default.
 */
package app.datadog

data class DatadogRumContext(
    val applicationId: String? = null,
    val sessionId: String? = null,
    val viewId: String? = null
)
