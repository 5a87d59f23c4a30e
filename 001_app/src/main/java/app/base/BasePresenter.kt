/*
 * Holds its view plus a CompositeDisposable, which dispose() ends; the base activities call
 * dispose() in onDestroy.
 */
package app.base

import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<V : BaseView>(val view: V) {
    var disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }
}
