/*
 * Progress and error callbacks that presenters call; both base activities implement them.
 */
package app.base

import app.network.callback.NetworkError

interface BaseView {
    fun showProgress()
    fun hideProgress()
    fun showError(errorMessage: String)
    fun handleError(errorResponse: NetworkError)
}
