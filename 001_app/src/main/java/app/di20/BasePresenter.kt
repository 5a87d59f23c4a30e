/*
 * Presenter holding its view and a disposable bag that dispose clears.
 */
package app.di20

import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<V : BaseView>(val view: V) {

    var disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }
}
