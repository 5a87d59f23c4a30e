/*
 * View contract for the promo list: BaseView plus delivery of a loaded promo page.
 */
package app.promo2

import app.di20.BaseView
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse

interface PromoListView : BaseView {

    fun showPromos(response: PromoMetaBridaBexResponse)
}
