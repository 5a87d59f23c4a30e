package com.teltatix.app.home.dashboard.compose.recommendation

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.addtocart.SkuRepository
import app.di6.fetchRecommendations as fetchRecommendationsRoutine
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import com.teltatix.app.network.model.response.SkuItemByNameResponse.Metadata

@HiltViewModel
class RecommendationViewModel @Inject constructor(
    val repository : SkuRepository,
    ioDispatcher : CoroutineDispatcher
) : BaseViewModel(ioDispatcher){
    /**
     * Empty until populated.
     */
    val _items = MutableStateFlow<List<DataItem>>(emptyList())


    /**
     * The metadata of the last response; null until one arrives.
     */
    val _selectedItem = MutableStateFlow<Metadata?>(null)

    val recommendation: StateFlow<List<DataItem>> get() = _items
    val recommendationMetadata: StateFlow<Metadata?> get() = _selectedItem

    /** Loads the supplier's recommended SKUs for the order, with the loading state shown. */
    fun fetchRecommendations(orderId: Int?, supplierId: String) =
        executeRoutine { fetchRecommendationsRoutine(orderId, supplierId) }
}
