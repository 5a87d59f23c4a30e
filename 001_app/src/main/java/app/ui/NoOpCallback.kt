/*
 * Shared empty lambda: calling it does nothing and returns Unit.
 */
package app.ui

val NoOpCallback = {}
