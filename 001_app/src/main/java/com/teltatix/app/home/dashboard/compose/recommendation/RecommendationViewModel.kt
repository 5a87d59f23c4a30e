package com.teltatix.app.home.dashboard.compose.recommendation

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import app.addtocart.SkuRepository

@HiltViewModel
class RecommendationViewModel @Inject constructor(
    val repository : SkuRepository,
    ioDispatcher : CoroutineDispatcher
) : BaseViewModel(ioDispatcher){
    /**
     * Empty until populated; items are untyped.
     */
    val _items = MutableStateFlow<List<Any>>(emptyList())


    /**
     * Null means no item is selected.
     */
    val _selectedItem = MutableStateFlow<Any?>(null)
}
