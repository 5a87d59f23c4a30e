/*
 * Content-type function that returns null for every item, whatever its value.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

private object TenorSelectionRadioGroupDefaultContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
