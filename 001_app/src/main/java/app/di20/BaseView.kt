/*
 * Contract presenters call for loading and errors; showProgress defaults to doing nothing.
 */
package app.di20

import app.callbacks.ApiError

interface BaseView {
    fun showLoading()
    fun showProgress() {}
    fun hideLoading()

    fun handleError(error: ApiError)

    fun showErrorMessage(message: String)
}
