/*
 * Holds the tutorial banner list in a state flow. The list starts empty and is replaced on each
 * fetchTutorials call whose request succeeds.
 */
package com.teltatix.app.home.dashboard.compose.tutorials

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.teltatix.app.network.model.response.BannerBridaBexResponse
import app.home.tutorial.NetworkRepository

@HiltViewModel
class TutorialViewModel @Inject constructor(
    val repository : NetworkRepository,
    ioDispatcher : CoroutineDispatcher
) : BaseViewModel(ioDispatcher){
    // State
    val _state = MutableStateFlow<List<BannerBridaBexResponse.DataItem>>(emptyList())
    /**
     * Read-only view for collectors; writes go through _state.
     */
    val state = _state.asStateFlow()

    /** Loads the tutorial banners (the loader shows meanwhile); a failure keeps the last list. */
    fun fetchTutorials() = executeRoutine {
        // Null data becomes an empty list and null banners are dropped, so data [a, null, b] gives
        // [a, b].
        _state.value = repository.fetchTutorials().data.orEmpty().filterNotNull()
    }
}
