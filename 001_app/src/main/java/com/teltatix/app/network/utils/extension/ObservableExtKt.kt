package com.teltatix.app.network.utils.extension

import ax.b_2

import errors.ApiError

import io.reactivex.schedulers.Schedulers

import yw.k_2

import zw.a_2

/**
 * Used to apply the standard Rx config for networking layer.
 */
fun <T> k_2<T>.configured(): k_2<T> {
    // Upstream work runs on the io scheduler; emissions are delivered on a_2.a().
    return this.subscribeOn(Schedulers.io())
        .observeOn(a_2.a())
        .onErrorResumeNext { throwable: Throwable -> k_2.error(throwable) }
}

/**
 * Standard `subscribe` call, enforcing the use of an [ApiError].
 */
fun <T> k_2<T>._subscribe(
    onSuccess: (T) -> Unit,
    onError: (ApiError) -> Unit
): b_2 {
    // Every throwable is wrapped in ApiError, so onError never sees a raw Throwable.
    return subscribe(
        { response -> onSuccess(response) },
        { throwable -> onError(ApiError(throwable)) }
    )
}
