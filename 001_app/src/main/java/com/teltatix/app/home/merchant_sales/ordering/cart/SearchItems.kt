/*
 * Debounces search input by one second, then switches the notes adapter between search results and
 * recent items based on the query length.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import androidx.lifecycle.viewModelScope
import com.teltatix.app.common.NotesAdapterType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun MerchantAddToCartViewModel.searchItems(query: String) {
    // A newer query cancels the one still waiting out its delay
    pendingJob?.cancel()
    pendingJob = viewModelScope.launch {
        delay(1000)
        // The length is checked after trimming, but the raw query is sent: " abcd " searches,
        // while "abc" falls back to RECENT.
        if (query.trim().length > 3) {
            searchQueryChannel.send(query)
            isSearching.postValue(false)
            notesAdapterType.postValue(NotesAdapterType.SEARCH)
        } else {
            notesAdapterType.postValue(NotesAdapterType.RECENT)
        }
    }
}
