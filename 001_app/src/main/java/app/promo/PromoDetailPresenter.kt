package app.promo

import app.base.BasePresenter
import app.base.BaseView
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.PromoDetailResponse

/** The promo detail screen's presenter: the screen loads the promo through [repository]. */
class PromoDetailPresenter(val repository: AwanRepository, view: PromoDetailView) : BasePresenter<PromoDetailView>(view)

interface PromoDetailView : BaseView {
    fun showPromoDetail(detail: PromoDetailResponse.PromoDetail)
}

/** Hides the loader, then shows the loaded promo or hands the error to the screen. */
class PromoDetailCallback(private val presenter: PromoDetailPresenter) : ResponseCallback<PromoDetailResponse> {
    override fun onSuccess(result: PromoDetailResponse) {
        presenter.view.hideProgress()
        presenter.view.showPromoDetail(result.data)
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.handleError(error)
    }
}
