/*
 * Wraps a (String) -> Unit callback and hands every invocation straight to it through delegation.
 */
package app.ui

class LinkClickListener(private val onLinkClick: (String) -> Unit) : (String) -> Unit by onLinkClick
