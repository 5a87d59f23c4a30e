package com.teltatix.app.common

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

object DisposableHelper {
    /** Runs [action] on the main thread after [delayMillis]; the wait is kept in [disposables] so it ends with the screen. */
    fun wrapAroundDisposable(disposables: CompositeDisposable?, delayMillis: Long, action: () -> Unit) {
        val wait = Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action() }
        disposables?.add(wait)
    }
}
