/*
 * Empty callback, the default onCallCompleted for runRoutine.
 */
package app.base

val NoOpCallback: () -> Unit = {}
