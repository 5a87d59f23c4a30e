/*
 * Fetches city or province name lists from the gateway's service and hands them to the view. Both
 * loads follow one path: show loading, subscribe the scheduled service call through ApiCallHelper,
 * hide loading and show the data on success, pass errors to handleError, and keep the subscription
 * in disposables.
 */
package app.home.supplierlocation

import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.PlacesErrorCallback
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import com.teltatix.app.network.model.response.PlacesResponse
import functional.ApiCallHelper
import functional.subscribeWithCallbacks

class LocationPresenter(private val repository: NetworkGateway, view: LocationView) :
    BasePresenter<LocationView>(view) {

    /**
     * Shows loading first, then requests cities matching keyword within province; results are
     * passed to showCities.
     */
    fun loadCities(keyword: String?, province: String?) {
        view.showLoading()

        val callback = object : ResultCallback<PlacesResponse> {
            override fun onSuccess(response: PlacesResponse) {
                view.hideLoading()
                // A null data list still hides loading but leaves the shown cities unchanged.
                response.data?.let(view::showCities)
            }

            override fun onError(apiError: ApiError) {
                view.handleError(apiError)
            }
        }

        // One callback serves both paths: the lambda forwards emissions to onSuccess, and
        // PlacesErrorCallback is given the same callback for the error path.
        val disposable = ApiCallHelper.subscribe(
            ApiCallHelper.applySchedulers(repository.service.getCitiesByKeyword(keyword, province)),
            { callback.onSuccess(it) },
            PlacesErrorCallback(callback)
        )

        disposables.add(disposable)
    }

    /**
     * Mirrors loadCities but filters by keyword only, and a null keyword is passed to the service
     * as is.
     */
    fun loadProvinces(keyword: String?) {
        view.showLoading()

        val callback = object : ResultCallback<PlacesResponse> {
            override fun onSuccess(response: PlacesResponse) {
                view.hideLoading()
                response.data?.let(view::showProvinces)
            }

            override fun onError(apiError: ApiError) {
                view.handleError(apiError)
            }
        }

        val disposable = ApiCallHelper.subscribe(
            ApiCallHelper.applySchedulers(repository.service.getProvincesByKeyword(keyword)),
            { callback.onSuccess(it) },
            PlacesErrorCallback(callback)
        )

        disposables.add(disposable)
    }
}
