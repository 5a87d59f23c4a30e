/*
 * Kinds of user interaction passed to trackAction and recordAction.
 */
package app.telemetry

enum class UserActionType { TAP, SCROLL, SWIPE, CLICK, BACK, CUSTOM }
