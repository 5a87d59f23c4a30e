package mc

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse.DataItem

class SkuCategoriesFetchSuspend(
    private val viewModel: SkuCategoriesViewModel,
    private val query: String,
    private val liveData: MutableLiveData<List<DataItem>?>,
    private val selected: ArrayList<DataItem>
) {
    suspend operator fun invoke() {
        // If await throws, liveData keeps its previous value.
        val response: SkuCategoriesResponse = viewModel.repository.networkService.getSkuCategories(query, 500).await()
        val data = response.data?.filterNotNull()
        // Marks fetched categories that are already among the selected ones
        data?.forEach { item ->
            selected.forEach { selected ->
                if (item.id == selected.id) {
                    // Matching is by id, and checked is set on the fetched items only.
                    item.isChecked = true
                }
            }
        }
        // Posted, since the routine runs on the io dispatcher.
        liveData.postValue(data)
    }
}
