/*
 * A function object that ignores its argument; INSTANCE holds a single reusable instance.
 */
package com.teltatix.app.network

internal class ConfirmTransactionBankAccountNoOp : (Any?) -> Unit {
    override fun invoke(value: Any?) {}

    companion object {
        val INSTANCE = ConfirmTransactionBankAccountNoOp()
    }
}
