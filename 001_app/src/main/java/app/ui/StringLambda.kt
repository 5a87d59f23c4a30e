package app.ui

import app.ui2.ComposeHelpers

/**
 * A singleton lambda; each call returns ComposeHelpers.createDefaultState with a fixed argument.
 */
object StringLambda : () -> Any? {
    override fun invoke(): Any? {
        return ComposeHelpers.createDefaultState("7")
    }
}
