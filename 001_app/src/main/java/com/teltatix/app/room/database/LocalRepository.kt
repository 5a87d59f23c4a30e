package com.teltatix.app.room.database

import android.content.Context

import bg.DeleteNotificationCallable

import io.reactivex.schedulers.Schedulers

import mx.DisposableHolder

import w10.Logger

import yw.RxSource

import zw.UiSchedulers

class LocalRepository(private val context: Context) {

    fun deleteNotificationList(){
        // Runs the delete on the computation scheduler and delivers the result on the main thread.
        val disposable = RxSource.fromCallable(DeleteNotificationCallable(LocalDatabase.getInstance(context)))
            .subscribeOn(Schedulers.computation())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({
                // Nothing to do once the list is deleted
            },{
                // A failed delete is only logged, and callers get no signal of it.
                Logger.logDebug("LocalNotification Error fetch data")
            }) ?: throw NullPointerException("disposable is null")
        DisposableHolder<Any>().add(disposable)
    }
}
