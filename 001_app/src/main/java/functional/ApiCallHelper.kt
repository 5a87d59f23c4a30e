package functional

import app.callbacks.ApiError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Apply standard schedulers and error handling to an Observable:
 * - Subscribe on Schedulers.io() (background thread)
 * - Observe on the main thread (UI thread)
 * - Pass errors on as an error Observable
 */
fun <T> Observable<T>.applyDefaultSchedulers(): Observable<T> {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext(Function<Throwable, ObservableSource<out T>> { ErrorToResultFunction(it) })
}

/**
 * Subscribe to an Observable with success and error callbacks.
 * Errors are wrapped in an ApiError before being passed to [onError].
 */
fun <T> Observable<T>.subscribeWithCallbacks(
    onSuccess: (T) -> Unit,
    onError: (ApiError) -> Unit
): Disposable {
    val successHandler: (T) -> Unit = { response -> onSuccess(response) }

    val errorHandler: (Throwable) -> Unit = { throwable ->
        onError(ApiError(throwable))
    }

    // Under RxJava 2 lambda subscribers, an exception thrown by onSuccess disposes the
    // subscription and is also delivered to errorHandler as an ApiError.
    return subscribe(successHandler, errorHandler)
}

/** The same two steps under the names the presenters and click listeners call them by. */
object ApiCallHelper {
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applyDefaultSchedulers()

    @JvmStatic
    fun <T> subscribe(observable: Observable<T>, onSuccess: (T) -> Unit, onError: (ApiError) -> Unit): Disposable =
        observable.subscribeWithCallbacks(onSuccess, onError)
}
