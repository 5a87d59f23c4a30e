package app.jalvilin

import app.base.BasePresenter
import app.base.BaseView
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.PromoDetailResponse

/** Loads the coupon shown on the reward detail screen. */
class PromoDetailPresenter(val repository: AwanRepository, view: PromoDetailView) : BasePresenter<PromoDetailView>(view) {

    /** A response without a promo reports [PromoDetailView.onPromoEmpty]; a failure goes to handleError. */
    fun fetchPromo(promoId: String) {
        view.showProgress()
        disposables.add(repository.getPromoDetail(promoId, object : ResponseCallback<PromoDetailResponse> {
            override fun onSuccess(result: PromoDetailResponse) {
                view.hideProgress()
                @Suppress("SENSELESS_COMPARISON")
                if (result.data == null) view.onPromoEmpty() else view.showPromoDetail(result.data)
            }

            override fun onError(error: NetworkError) {
                view.hideProgress()
                view.handleError(error)
            }
        }))
    }
}

interface PromoDetailView : BaseView {
    fun showPromoDetail(data: PromoDetailResponse.PromoDetail)
    fun onPromoEmpty()
}
