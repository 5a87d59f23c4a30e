/*
 * Frame-timing metric kinds: Flutter build, Flutter raster and JS frames.
 */
package app.telemetry

enum class PerformanceMetric { FLUTTER_BUILD_TIME, FLUTTER_RASTER_TIME, JS_FRAME_TIME }
