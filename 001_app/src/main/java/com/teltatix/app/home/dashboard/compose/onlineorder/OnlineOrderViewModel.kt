/*
 * Exposes the holder's observed online order as a flow.
 */
package com.teltatix.app.home.dashboard.compose.onlineorder

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.hilt.modules2.OnlineOrderHolder

@HiltViewModel
class OnlineOrderViewModel @Inject constructor(onlineOrderHolder: OnlineOrderHolder) : BaseViewModel(){
    /**
     * flowOn moves the upstream observation onto the IO dispatcher, while collectors keep their
     * own context.
     */
    val order = onlineOrderHolder.onlineOrder.observeOnlineOrder().flowOn(Dispatchers.IO)
}
