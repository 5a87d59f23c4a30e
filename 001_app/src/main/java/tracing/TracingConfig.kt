package tracing

/**
 * The settings monitoring starts with; the app starts it with the defaults.
 */
class TracingConfig
