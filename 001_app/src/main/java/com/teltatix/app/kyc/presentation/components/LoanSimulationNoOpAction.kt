/*
 * A shared callback that does nothing, for slots that need a () -> Unit.
 */
package com.teltatix.app.kyc.presentation.components

internal object LoanSimulationNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
