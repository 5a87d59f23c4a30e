/*
 * Receives the village list that KycFormPresenter.getVillages requests through getSubDistricts,
 * and shows it for its row and title.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.PlacesResponse

/**
 * Stores the loaded places on the presenter and shows them.
 */
class PlacesCallbackD(
    private val presenter: KycFormPresenter,
    private val title: String,
    private val index: Int
) : ResponseCallback<PlacesResponse> {

    override fun onSuccess(response: PlacesResponse) {
        // A null list is stored as empty. Later place requests overwrite this same presenter
        // field.
        presenter.places = response.data ?: emptyList()
        presenter.view.showPlaces(index, title, response.data ?: emptyList())
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
