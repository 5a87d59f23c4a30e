/*
 * Shows notifications in a RecyclerView and opens a link when one is tapped. onCreate builds the
 * presenter from apiService and this view, attaches a NotificationAdapter to the list with a
 * vertical LinearLayoutManager, then starts an Rx load that calls LocalDatabaseQueryCallable on
 * the computation scheduler and delivers its outcome on the main thread to consumers bound to the
 * presenter. showNotifications swaps the whole adapter list whenever it is called.
 */
package com.teltatix.app.home.dashboard.notification

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.NotificationEntities
import com.teltatix.app.room.database.LocalDatabase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import notification.FetchErrorLambda
import notification.InjectableNotificationActivity
import notification.ListenerConsumer
import notification.LocalDatabaseQueryCallable
import notification.NotificationAdapter
import notification.NotificationPresenter
import notification.NotificationView
import notification.NotificationsLoadedLambda
import notification.SubscriberConsumer
import utils.PriceFormatter

@AndroidEntryPoint
class NotificationListActivity : InjectableNotificationActivity<NotificationPresenter>(), NotificationView,
    NotificationAdapter.OnNotificationClickListener {

    /**
     * Null until onCreate assigns it, so showNotifications does nothing if called before then.
     */
    private var adapter: NotificationAdapter? = null

    override fun onNotificationClick(url: String) {
        // When no intent can be built from the url, the tap is ignored rather than starting
        // anything.
        PriceFormatter.buildIntentFromUrl(url)?.let {
            startActivity(it)
        }
    }

    override fun showNotifications(notifications: List<NotificationEntities>) {
        adapter?.let {
            // Clearing before adding replaces the list instead of appending, so repeated calls
            // never pile up rows; an empty list empties the screen.
            it.notifications.clear()
            it.notifications.addAll(notifications)
            // With no diff computed, every row is rebound.
            it.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before the subscription below, which reads it and stores the
        // disposable in it.
        presenter = NotificationPresenter(apiService, this)

        setContentView(R.layout.activity_notification_list)

        enableHomeButton()
        setActionBarTitle(getString(R.string.text_notification))

        adapter = NotificationAdapter(this, this)

        val layoutManager = LinearLayoutManager(this)
        val notification_rv = findViewById<RecyclerView>(R.id.notification_rv)
        notification_rv.layoutManager = layoutManager
        notification_rv.adapter = adapter

        val localDatabase = LocalDatabase.getInstance(this)
        // The Disposable goes into the presenter's disposables so it can be disposed with them,
        // and failures are routed to ListenerConsumer instead of reaching Rx unhandled.
        presenter?.let { currentPresenter ->
            currentPresenter.disposables.add(
                Observable.fromCallable(LocalDatabaseQueryCallable(localDatabase))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SubscriberConsumer(NotificationsLoadedLambda(currentPresenter)),
                    ListenerConsumer(FetchErrorLambda)
                )
            )
        }
    }

}
