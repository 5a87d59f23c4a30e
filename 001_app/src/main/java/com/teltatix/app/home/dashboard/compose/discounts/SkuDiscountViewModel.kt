package com.teltatix.app.home.dashboard.compose.discounts

import app.addtocart.SkuRepository
import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SkuDiscountViewModel @Inject constructor(
    private val repository: SkuRepository?, ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Starts as an empty list. It is public and mutable, so collectors see any list assigned to
     * value.
     */
    val uiState: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
}
