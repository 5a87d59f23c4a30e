package com.teltatix.app.network.utils.extension

import app.callbacks.ApiError

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Used to apply the standard Rx config for networking layer.
 */
fun <T> Observable<T>.configured(): Observable<T> {
    // Upstream work runs on the io scheduler; emissions are delivered on the main thread.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext { throwable: Throwable -> Observable.error(throwable) }
}

/**
 * Standard `subscribe` call, enforcing the use of an [ApiError].
 */
fun <T> Observable<T>.subscribe(
    validResponse: (T) -> Unit,
    errorResponse: (ApiError) -> Unit
): Disposable {
    // Every throwable is wrapped in ApiError, so errorResponse never sees a raw Throwable.
    return subscribe(
        { response -> validResponse(response) },
        { throwable -> errorResponse(ApiError(throwable)) }
    )
}

/** The same call with the observable as first argument, as AwanApiService makes it. */
@JvmName("subscribeObservable")
fun <T> subscribe(observable: Observable<T>, validResponse: (T) -> Unit, errorResponse: (ApiError) -> Unit): Disposable =
    observable.subscribe(validResponse = validResponse, errorResponse = errorResponse)
