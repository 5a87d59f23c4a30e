/*
 * Base ViewModel that runs background work and publishes loading and error state. executeRoutine
 * launches in viewModelScope, switches to the injected dispatcher and posts the loading and error
 * values to LiveData around the routine. A separate keyed map of replaying shared flows is written
 * by setSharedFlow. The default loading and error flows are lazily taken from that same map, so
 * they share entries with it, and the map is cleared in onCleared.
 */
package app.di20

import logging.AppLog
import reporting.ErrorReporter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * A plain HashMap with no synchronization, so writes are expected from one thread.
     */
    val sharedFlows = HashMap<String, MutableSharedFlow<Any?>>()

    /**
     * With LazyThreadSafetyMode.NONE, the first access runs DefaultErrorFlow without locking.
     */
    private val errorFlow by lazy(LazyThreadSafetyMode.NONE, DefaultErrorFlow())

    private val loadingFlow by lazy(LazyThreadSafetyMode.NONE, DefaultLoadingFlow())
    /**
     * An unchecked cast: anything emitted under DEFAULT_LOADING with setSharedFlow reaches
     * collectors here, so only Booleans should be sent to that key.
     */
    val loadingState get() = loadingFlow as SharedFlow<Boolean>

    val errorLiveData = MutableLiveData<ApiError?>()
    val loadingLiveData = MutableLiveData<Boolean>()

    companion object {
        const val DEFAULT_ERROR = "default_error"
        const val DEFAULT_LOADING = "default_loading"
    }

    private inner class DefaultErrorFlow : Function0<MutableSharedFlow<Any?>> {
        override fun invoke(): MutableSharedFlow<Any?> {
            // If setSharedFlow already created this key, that flow is reused, so both paths feed
            // one flow.
            if (sharedFlows.containsKey(DEFAULT_ERROR)) return sharedFlows[DEFAULT_ERROR]!!

            runCatching {
                if (!sharedFlows.containsKey(DEFAULT_ERROR)) {
                    sharedFlows[DEFAULT_ERROR] =
                        MutableSharedFlow(
                            replay = 1,
                            onBufferOverflow = BufferOverflow.DROP_OLDEST
                        )
                }
            }.onFailure { error ->
                ErrorReporter.instance().report(error)
                AppLog.logger.error(error)
            }

            return sharedFlows[DEFAULT_ERROR]!!
        }
    }

    private inner class DefaultLoadingFlow : Function0<MutableSharedFlow<Any?>> {
        override fun invoke(): MutableSharedFlow<Any?> {
            // Same reuse rule as the error flow, but for the loading key.
            if (sharedFlows.containsKey(DEFAULT_LOADING)) return sharedFlows[DEFAULT_LOADING]!!

            runCatching {
                if (!sharedFlows.containsKey(DEFAULT_LOADING)) {
                    sharedFlows[DEFAULT_LOADING] =
                        MutableSharedFlow(
                            replay = 1,
                            onBufferOverflow = BufferOverflow.DROP_OLDEST
                        )
                }
            }.onFailure { error ->
                ErrorReporter.instance().report(error)
                AppLog.logger.error(error)
            }

            return sharedFlows[DEFAULT_LOADING]!!
        }
    }

    /**
     * A wrapper function for to make launching coroutine easier
     * @param showLoadingOnLaunch to show loading at the start of the execution
     * @param onErrorCallback the callback of what error to pass
     * @param dismissLoadingInCallback invoked when the routine finishes if loading was not shown on launch
     *
     */
    fun executeRoutine(
        showLoadingOnLaunch: Boolean = true,
        onErrorCallback: ((ApiError) -> Unit)? = null,
        dismissLoadingInCallback: () -> Unit = UnitFunction,
        routine: suspend () -> Unit
    ) = viewModelScope.launch {
        withContext(ioDispatcher) {
            // postValue is used instead of setValue because this code runs on the background
            // dispatcher, not the main thread.
            showLoadingOnLaunch.takeIf { it }?.let { loadingLiveData.postValue(true) }
            try {
                routine()
            } catch (e: Exception) {
                // A supplied callback receives every exception, including CancellationException.
                // Without a callback, cancellations are dropped and all other exceptions are
                // posted as errors.
                if (onErrorCallback != null) onErrorCallback.invoke(ApiError(e))
                else if (e !is CancellationException) errorLiveData.postValue(ApiError(e))
            } finally {
                // Runs on success, failure or cancellation. It either hides the loading state this
                // call showed or hands the ending to the caller's callback, which also runs on the
                // background dispatcher.
                if (showLoadingOnLaunch) loadingLiveData.postValue(false)
                else dismissLoadingInCallback.invoke()
            }
        }
    }

    /**
     * Emits [value] into the flow kept under [key], creating that flow (replay 1, oldest dropped)
     * on first use.
     */
    fun setSharedFlow(key: String, value: Any?) {
        // With replay 1 and DROP_OLDEST, tryEmit never fails. Emitting true and then false under
        // one key means a new collector receives only false.
        val flow = sharedFlows.getOrPut(key) {
            MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
        flow.tryEmit(value)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes every keyed flow when the ViewModel is discarded.
        sharedFlows.clear()
    }
}
