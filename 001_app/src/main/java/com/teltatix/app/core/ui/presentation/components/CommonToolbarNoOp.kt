/*
 * Shared do-nothing callback, usable wherever a () -> Unit is expected.
 */
package com.teltatix.app.core.ui.presentation.components

internal class CommonToolbarNoOp(): () -> Unit {
    override fun invoke() = Unit

    companion object {
        val noOp = CommonToolbarNoOp()
    }
}
