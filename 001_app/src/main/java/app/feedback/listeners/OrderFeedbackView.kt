package app.feedback.listeners

import app.callbacks.ApiError

/**
 * Loading is shown on submit and hidden before either result callback.
 */
interface OrderFeedbackView {
    /**
     * Function that called after API call finished but is failure
     *
     * @param error The error object from API call
     */
    fun showError(error: ApiError)

    /**
     * Function that called after API call finished but is success
     */
    fun onSubmitSuccess()

    fun showLoading()
    fun hideLoading()
}
