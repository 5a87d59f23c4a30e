/*
 * Singleton () -> Unit callback that does nothing when invoked.
 */
package com.teltatix.app.home.customersupport

object EmptyCallback: () -> Unit {
    override fun invoke() {}
}
