/*
 * Origins that logErrorFromSource can attribute a logged error to.
 */
package app.telemetry

enum class EventSource { NETWORK, SOURCE, CONSOLE, LOGGER, AGENT, WEBVIEW }
