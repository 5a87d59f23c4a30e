/*
 * Rx helpers for a common pattern: ioToMainThread subscribes upstream on the IO scheduler and
 * delivers on the main thread. subscribeWithCallbacks wraps each error throwable in NetworkError
 * before calling onError.
 */
@file:JvmName("RxExtensionsKt")

package app.common

import app.network.callback.NetworkError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.ioToMainThread(): Observable<T> = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .onErrorResumeNext(ErrorResumeFunction)

fun <T> Observable<T>.subscribeWithCallbacks(onSuccess: (T) -> Unit, onError: (NetworkError) -> Unit): Disposable {
    return subscribe({ response ->
        onSuccess(response)
    }, { throwable ->
        onError(NetworkError(throwable))
    })
}
