/*
 * Holds screen state for a view model: LiveData for errors and loading, plus two lazily created
 * shared flows kept in flowCache under fixed keys. launchWithSpinner runs work in viewModelScope.
 * It posts loading true before the work and false after it whatever the outcome, and turns a
 * non-cancellation failure into a NetworkError on messages. Clearing the view model empties
 * flowCache.
 */
package app.base

import kotlinx.coroutines.CancellationException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.callback.NetworkError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLog
import reporting.ErrorReporter

open class DefaultStateViewModel(
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    val messages = MutableLiveData<NetworkError>()
    val loading = MutableLiveData<Boolean>()

    val flowCache = hashMapOf<String, MutableSharedFlow<Any?>>()

    /**
     * Created once on first read. NONE skips locking, so first access must come from a single
     * thread. replay = 1 with DROP_OLDEST means emit never suspends and a new collector gets the
     * latest value.
     */
    open val errorState by lazy(LazyThreadSafetyMode.NONE) {
        if (!flowCache.containsKey(DEFAULT_ERROR_KEY)) {
            runCatching {
                flowCache[DEFAULT_ERROR_KEY] = MutableSharedFlow(
                    replay = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
                )
            }.onFailure { t ->
                ErrorReporter.getInstance().report(t)
                AppLog.d(t)
            }
        }
        flowCache[DEFAULT_ERROR_KEY]!!
    }

    /**
     * Built the same way as errorState, under its own key.
     */
    open val loadingState by lazy(LazyThreadSafetyMode.NONE) {
        if (!flowCache.containsKey(DEFAULT_LOADING_KEY)) {
            runCatching {
                flowCache[DEFAULT_LOADING_KEY] = MutableSharedFlow(
                    replay = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
                )
            }.onFailure { t ->
                ErrorReporter.getInstance().report(t)
                AppLog.d(t)
            }
        }
        flowCache[DEFAULT_LOADING_KEY]!!
    }

    override fun onCleared() {
        super.onCleared()
        flowCache.clear()
    }

    fun launchWithSpinner(
        isShowScreenLoader: Boolean = true,
        block: suspend () -> Unit,
        hideSpinner: () -> Unit = {}
    ) {
        // A failure of block goes to messages; the loader is hidden either way.
        viewModelScope.launch {
            if (isShowScreenLoader) loading.postValue(true)
            try {
                block()
                // hideSpinner runs only when block completes without throwing.
                hideSpinner()
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as an error.
                throw e
            } catch (e: Exception) {
                messages.postValue(NetworkError(e))
            } finally {
                if (isShowScreenLoader) loading.postValue(false)
            }
        }
    }

    private companion object {
        const val DEFAULT_ERROR_KEY = "default_error"
        const val DEFAULT_LOADING_KEY = "default_loading"
    }

}
