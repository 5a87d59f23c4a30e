/*
 * Cancels a tenor order: the view model awaits a handshake cancellation when a handshake id is
 * given, then awaits the order cancellation with the reason, and finally calls the success
 * callback on the main thread.
 */
package com.teltatix.app.postempo.presentation.screen.tenor.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teltatix.app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.TenorCancellationRepository

@HiltViewModel
class TenorCancellationViewModel @Inject constructor(
  private val repository: TenorCancellationRepository,
  ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

  private val resultLiveData = MutableLiveData<String>()
  val result: LiveData<String> = resultLiveData

  /**
   * If either await throws, the exception reaches the caller and onSuccess never runs.
   */
  suspend fun cancelHanshakeAndOrder(handshakeId: String?, orderId: Int, reason: String, onSuccess: () -> Unit) {
    if (!handshakeId.isNullOrEmpty()) repository.cancelHandshake(handshakeId).await()
    repository.cancelOrderV2(orderId, reason).await()
    withContext(Dispatchers.Main) { onSuccess() }
  }

}
