/*
 * Declares the screen-side calls made on the dashboard, on top of BaseView. They cover loading,
 * skeleton, refresh and empty states, error and info dialogs, and order drafts and their
 * submission. They also cover adding SKU items to the cart, holidays, line of credit and last loan
 * details, order count badges, and show or hide toggles for single sections. Many parameters are
 * nullable, so implementations must handle missing values.
 */
package app.home.handlers

import com.teltatix.app.network.model.Order
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import app.di20.BaseView

interface DashboardView : BaseView {

    fun setScheduleVisible(isVisible: Boolean?)
    fun setLoadingState(eligibleForImmediateDisbursed: Boolean?)
    fun setBannerVisible(eligibleForImmediateDisbursed: Boolean?)
    fun dismissDialogs()
    fun refreshDashboard()
    fun showNotificationTriggers(notificationTriggersResponse: NotificationTriggersResponse)

    fun hideOrderDraftSheet()
    /**
     * isLocalOrder is a Boolean?, so null has to be handled alongside true and false.
     */
    fun onOrderSubmitted(submitOrderResponse: SubmitOrderResponse, isLocalOrder: Boolean?)
    fun showOrderDraftSummary(draftId: Int?, supplierId: String?, supplierName: String?, items: MutableList<OrderDraftResponse.DataItem>, eligibleForImmediateDisbursed: Boolean?)

    fun showErrorDialog(message: String?)
    fun showMessage(msg: String)
    fun showInfoDialog(title: String, message: String)
    fun showSkeleton()
    fun hideSkeleton()
    fun showEmptyOrderDraft()
    fun showDraftLoading()
    fun showEmptyState()
    fun showOrderDrafts(drafts: MutableList<OrderDraftResponse.DataItem>, eligibleForImmediateDisbursed: Boolean?)
    fun showHolidays(holidays: List<HolidayResponse.Data.DataItem>?)
    fun showLoanStatus(supplierId: String?, eligibleForImmediateDisbursed: Boolean?, supplierName: String?, orderId: Int?)
    fun showRefreshing()
    /**
     * The days arrive as preformatted text, and orderId, the latest order's id, as a nullable
     * Int.
     */
    fun showLineOfCredit(merchantState: String?, facilityType: String?, renewal: LastLoanDetailsResponse.LastLoanDetailsData.LineOfCredit.Renewal?, transactionStatus: String?, orderId: Int?, isRenewalRejected: Boolean, renewalReason: String?, remainingDays: String, isNewUser: Boolean?)
    fun showPromoSection()
    fun showLastLoanDetails(itemLastLoanDetailsData: LastLoanDetailsResponse.LastLoanDetailsData, itemOrder: Order?)
    /**
     * Unlike updateOrderCount, this also takes a non-null account type together with the possibly
     * null count.
     */
    fun showOrderCountBadge(orderCount: Int?, accountType: String)
    fun updateOrderCount(orderCount: Int?)
    fun showTorvaRex()
    fun hideTorvaRex()
    fun setOnlineOrderVisible(isOnboard: Boolean?)
    fun hideSalesRecord()
    fun resetOrderForm()
    /**
     * This is one of two add paths: this one carries the search metadata, while addSkuItemToCart
     * only flags whether the item came from a search by name.
     */
    fun addSkuItemWithMetadata(item: SkuItemByNameResponse.DataItem, orderId: Int?, supplierId: String?, supplierName: String?, metadata: SkuItemByNameResponse.Metadata?)
    fun addSkuItemToCart(item: SkuItemByNameResponse.DataItem, orderId: Int?, supplierId: String?, supplierName: String?, isSearchByNameResult: Boolean)
    fun hideHolidays()
    fun hideProgress()
    fun hideLineOfCredit()
    /**
     * Both ids arrive as String here, whereas showLoanStatus and showLineOfCredit take orderId as
     * Int?.
     */
    fun onDraftOrderLoaded(orderId: String, supplierId: String)

}
