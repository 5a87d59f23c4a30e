/*
 * Scroll listener for the promo list screen. When more pages remain, it waits one second on the
 * computation scheduler, then runs PromoListScrollTask for the activity on the main thread. Any
 * error goes to a handler that discards it.
 */
package app.promo2

import android.annotation.SuppressLint
import app.click.EndlessScrollListener
import com.teltatix.app.home.dashboard.banner.list.PromoListActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class PromoTimerTask(val activity: PromoListActivity): EndlessScrollListener() {

    @SuppressLint("CheckResult")
    override fun onLoadMore() {
        // A null totalPages counts as 0, so nothing loads until the total is known. Loading stops
        // once page reaches totalPages.
        if (activity.totalPages ?: 0 > activity.page) {
            Completable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CallbackCompletableObserver(
                        PromoListConsumer(IgnoreErrorHandler),
                        PromoListScrollTask(activity)
                    )
                )
        }
    }

    object IgnoreErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {

        }
    }

}
