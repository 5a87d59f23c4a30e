package app.supplier

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Starts the location search stream: the screen's location field gets the emitter and sends each
 * typed query into it.
 */
class LocationSearchOnSubscribe(private val presenter: PlacesPresenter) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        presenter.view.setLocationListener(emitter)
    }
}
