/*
 * Categories of loaded resource, passed to TelemetryLogger.trackResource.
 */
package app.telemetry

enum class ResourceType { BEACON, FETCH, XHR, DOCUMENT, NATIVE, UNKNOWN, IMAGE, JS, FONT, CSS, MEDIA, OTHER }
