package app.supplier

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Starts the supplier search stream: the screen's search field gets the emitter and sends each
 * typed query into it.
 */
class SupplierSearchOnSubscribe(private val presenter: SupplierListPresenter) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        presenter.view.setLocationListener(emitter)
    }
}
