/*
 * Implements Function1 so a SalesCodeDecisionCallback's onSuccess can be passed wherever a
 * (SalesCodeDecisionResponseModel) -> Unit handler is taken. The model is handed over as received,
 * with no checks or copying.
 */
package app.network.callback

import app.loanlimit.SalesCodeDecisionCallback
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel

/**
 * Forwards a [SalesCodeDecisionResponseModel] to
 * [SalesCodeDecisionCallback.onSuccess].
 */
internal class SalesCodeDecisionSuccessForwarder(
    private val callback: SalesCodeDecisionCallback
) : Function1<SalesCodeDecisionResponseModel, Unit> {

    override fun invoke(model: SalesCodeDecisionResponseModel) {
        callback.onSuccess(model)
    }
}
