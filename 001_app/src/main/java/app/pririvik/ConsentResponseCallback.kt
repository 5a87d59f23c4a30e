/*
 * Handles a submit response that has no body. Success hides progress and reports the submit to the
 * view, and errors go to handleError.
 */
package app.pririvik

import app.network.callback.NetworkError
import app.network.callback.SuccessErrorCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse

class ConsentResponseCallback(
    private val presenter: ConsentPresenter
) : SuccessErrorCallback<AwanResponse> {
    override fun onSuccess() {
        presenter.view?.hideProgress()
        presenter.view?.onSubmitSuccess()
    }

    override fun onError(error: NetworkError) {
        presenter.view?.handleError(error)
    }
}
