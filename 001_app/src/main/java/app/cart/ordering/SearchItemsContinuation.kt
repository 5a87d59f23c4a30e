/*
 * Waits one second, then shows recent items for short queries or sends longer ones to search mode.
 */
package app.cart.ordering

import kotlinx.coroutines.delay
import app.lambdas.SearchMode

class SearchItemsContinuation(
    private val query: String,
    private val viewModel: MerchantAddToCartViewModel
) {
    suspend operator fun invoke() {
        delay(1000L)
        // For example, "  abc " trims to 3 characters and stays RECENT, while "abcd" is searched.
        if (query.trim().length <= 3) {
            viewModel.searchType.postValue(SearchMode.RECENT)
        } else {
            viewModel.searchQueryChannel.send(query)
            viewModel.searchInProgress.postValue(false)
            viewModel.searchType.postValue(SearchMode.SEARCH)
        }
    }
}
