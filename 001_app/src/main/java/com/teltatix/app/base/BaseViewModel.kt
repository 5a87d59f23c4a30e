/*
 * Runs suspend work for subclasses on an injectable dispatcher, falling back to Dispatchers.IO,
 * while posting spinner visibility to LiveData. Failures go to a caller callback or to errorEvent.
 * Exceptions other than HTTP errors, cancellations and socket timeouts are sent to ErrorReporter.
 * Separately, two lazily created shared flows for error and loading state live in a keyed map,
 * which is emptied in onCleared.
 */
package com.teltatix.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import logging.AppLog
import reporting.ErrorReporter
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

open class BaseViewModel(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    /**
     * This is a plain HashMap, and both lazy delegates use LazyThreadSafetyMode.NONE, so nothing
     * guards concurrent first access.
     */
    private val stateFlows: HashMap<String, MutableSharedFlow<Any>> = hashMapOf()

    // Reuses the flow stored under the key, or registers a new one replaying the latest value
    val errorState by lazy(LazyThreadSafetyMode.NONE) {
        val key = "default_error"
        val defaultValue: Any? = null
        if (stateFlows.containsKey(key)) {
            stateFlows[key]!!
        } else {
            runCatching {
                if (stateFlows.containsKey(key) && defaultValue != null) {
                    stateFlows[key]?.tryEmit(defaultValue)
                } else {
                    // With replay 1 and DROP_OLDEST, tryEmit never fails for lack of space. For
                    // example, if A then B are emitted, a later collector receives only B.
                    stateFlows[key] = MutableSharedFlow<Any>(
                        1,
                        0,
                        BufferOverflow.DROP_OLDEST
                    ).apply {
                        if (defaultValue != null) {
                            tryEmit(defaultValue)
                        }
                    }
                }
            }.exceptionOrNull()?.let {
                // A failure here is reported and logged instead of thrown. If no flow was stored,
                // the !! below then throws.
                ErrorReporter.getInstance().report(it)
                AppLog.e(it)
            }
            stateFlows[key]!!
        }
    }

    /**
     * This follows the same pattern as errorState under its own key, so loading and error state
     * never share a flow.
     */
    val loadingState by lazy(LazyThreadSafetyMode.NONE) {
        val key = "default_loading"
        val defaultValue: Any? = null
        if (stateFlows.containsKey(key)) {
            stateFlows[key]!!
        } else {
            runCatching {
                if (stateFlows.containsKey(key) && defaultValue != null) {
                    stateFlows[key]?.tryEmit(defaultValue)
                } else {
                    stateFlows[key] = MutableSharedFlow<Any>(
                        1,
                        0,
                        BufferOverflow.DROP_OLDEST
                    ).apply {
                        if (defaultValue != null) {
                            tryEmit(defaultValue)
                        }
                    }
                }
            }.exceptionOrNull()?.let {
                ErrorReporter.getInstance().report(it)
                AppLog.e(it)
            }
            stateFlows[key]!!
        }
    }

    /**
     * This receives failures only when executeRoutine was given no onError callback.
     */
    val errorEvent = MutableLiveData<ApiError>()

    val spinnerVisible = MutableLiveData<Boolean>()

    fun executeRoutine(
        useDefaultSpinner: Boolean = true,
        onError: ((ApiError) -> Unit)? = null,
        hideSpinner: () -> Unit = {},
        execute: suspend () -> Unit
    ): Job {
        // Launching in viewModelScope ties the work to the ViewModel's lifetime. The returned Job
        // lets the caller cancel it early.
        return viewModelScope.launch {
            withContext(ioDispatcher) {
                if (useDefaultSpinner) {
                    // Values are posted rather than set because this code runs on the dispatcher
                    // thread, not the main thread.
                    spinnerVisible.postValue(true)
                }
                try {
                    execute()
                } catch (exception: Exception) {
                    when {
                        // A given onError receives every exception, cancellations included.
                        // Without it, a CancellationException reaches no handler and a timeout
                        // goes to errorEvent.
                        onError != null -> onError.invoke(ApiError(exception))
                        exception !is CancellationException -> errorEvent.postValue(ApiError(exception))
                    }
                    // Only exceptions other than HTTP failures, cancellations and socket timeouts
                    // are reported.
                    if (!(exception is HttpException || exception is CancellationException || exception is SocketTimeoutException)) {
                        ErrorReporter.getInstance().report(exception)
                    }
                } finally {
                    // The finally block runs on success, failure and cancellation, so the spinner
                    // or custom hide action always completes the cycle.
                    if (useDefaultSpinner) {
                        spinnerVisible.postValue(false)
                    } else {
                        hideSpinner()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Flows already returned by errorState or loadingState stay referenced by those properties
        // after the map is cleared.
        stateFlows.clear()
    }
}
