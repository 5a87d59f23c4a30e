/*
 * Index callback that ignores its argument and does nothing when invoked.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

private object TenorRadioButtonNoOp : Function1<Int, Unit> {
    override fun invoke(index: Int) {}
}
