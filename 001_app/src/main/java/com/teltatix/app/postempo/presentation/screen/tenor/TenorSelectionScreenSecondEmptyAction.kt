/*
 * A second zero-argument action whose invoke does nothing at all.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

private object TenorSelectionScreenSecondEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
