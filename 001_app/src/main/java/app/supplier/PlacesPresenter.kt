/*
 * Runs place searches through the repository for a PlacesView, showing progress before each
 * request and keeping the request's disposable in disposables. A null query or location becomes an
 * empty string. searchPlacesByQuery sends province results to showPlaceResults, while
 * searchPlacesByLocation sends city results to showSearchResults.
 */
package app.supplier

import app.base.BasePresenter
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesPresenter(private val repository: AwanRepository, view: PlacesView) :
    BasePresenter<PlacesView>(view) {
    fun searchPlacesByQuery(query: String?) {
        view.showProgress()
        disposables.add(
            repository.getProvincesByKeyword(
                query.orEmpty(),
                object : ResponseCallback<PlacesResponse> {
                    override fun onSuccess(response: PlacesResponse) {
                        view.hideProgress()

                        // When data is null, hiding progress is the only change the view sees.
                        response.data?.let { view.showPlaceResults(it) }
                    }

                    // Only handleError is called on this path; hideProgress is not called here.
                    override fun onError(error: NetworkError) {
                        view.handleError(error)
                    }
                }
            )
        )
    }

    fun searchPlacesByLocation(location: String?, query: String?) {
        view.showProgress()
        disposables.add(
            repository.getCitiesByKeyword(
                object : ResponseCallback<PlacesResponse> {
                    override fun onSuccess(response: PlacesResponse) {
                        view.hideProgress()
                        response.data?.let { view.showSearchResults(it) }
                    }

                    override fun onError(error: NetworkError) {
                        view.handleError(error)
                    }
                },
                location.orEmpty(),
                query.orEmpty()
            )
        )
    }
}
