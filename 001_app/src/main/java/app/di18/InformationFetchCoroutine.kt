/*
 * Awaits the promos request through the view model's repository and stores its data in the view
 * model's state, or an empty list when data is null.
 */
package app.di18

import com.teltatix.app.home.dashboard.compose.information.InformationViewModel

internal class InformationFetchCoroutine(private val viewModel: InformationViewModel) {
    suspend fun fetchInformationList() {
        val response = viewModel.repository.apiService.fetchPromosDeferred(0, 5).await()
        viewModel._state.value = response.data ?: emptyList()
    }
}
