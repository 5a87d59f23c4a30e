/*
 * Maps a lazy-list index to a content type by passing the tenor variant at that index to
 * contentType; an out-of-range index throws.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

private class TenorSelectionRadioGroupContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<TenorVariant>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
