/*
 * Clears stored notifications on a computation-scheduler thread and observes the outcome on the
 * Android main thread.
 */
package com.teltatix.app.room.database

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog

class LocalRepository(private val context: Context) {

    fun deleteNotificationList(){
        // fromCallable defers the clear until subscription; success does nothing, and any error is
        // only logged at debug level, not rethrown to the caller.
        val disposable = Observable.fromCallable { LocalDatabase.getInstance(context).thirdDao().clearNotifications() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Nothing to do once the list is deleted
            },{
                AppLog.debug("LocalNotification Error fetch data")
            }) ?: throw NullPointerException("disposable is null")
        CompositeDisposable().add(disposable)
    }
}
