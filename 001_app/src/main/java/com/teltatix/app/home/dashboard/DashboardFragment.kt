package com.teltatix.app.home.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.binding2.DashboardFragmentBinding
import app.callbacks.NetworkGateway
import app.config.FeatureFlagConfigInteractor
import app.home.handlers.BannerScaffoldComposable
import app.home.handlers.DashboardComposeWrapper
import app.home.handlers.DashboardComposeContent
import app.home.handlers.DashboardRefreshListener
import app.home.handlers.DashboardTopBarContent as MerchantHeaderContent
import app.home.handlers.DashboardView
import app.home.handlers.OnlineOrderAction
import app.home.handlers.OnlineOrderScaffoldComposable
import app.home.handlers.DashboardSectionComposable
import app.home.handlers.OpenActiveOrderAction
import app.home.handlers.OpenDraftOrderListAction
import app.home.handlers.OrderPresenter
import app.hilt.wiring.HomeActions
import app.order.ui.DraftOrderCard
import app.orders.OnlineOrderAnalytics
import app.orders.OnlineOrderTracker
import brilarix.RemoteBrilaRix
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.home.order_detail.onboarding.OnlineOrderOnboardActivity
import com.teltatix.app.home.dashboard.compose.discounts.DiscountedSkus
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog
import navigation.navigateIntent
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.Order
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.OrderStatus
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.room.database.LocalDatabase
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity
import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity
import com.teltatix.app.stilib.presentation.activity.bridabex.BridaBexInfoActivity
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog
import com.teltatix.app.vault.SecretInterfaces
import analytics.AnalyticsTracker

/**
 * The home tab: merchant header with the credit line, schedule, order entry points, promos,
 * tutorials, discounted and recommended SKUs. The handlers in app.home.handlers act on it;
 * OrderPresenter loads its data and calls back through DashboardView.
 */
class DashboardFragment(val homeCallback: HomeActions) : Hilt_DashboardFragment<OrderPresenter>(), DashboardView {

    lateinit var awanRepository: NetworkGateway
    lateinit var vaultHelper: AnalyticsTracker
    lateinit var featureFlagConfig: FeatureFlagConfigInteractor
    lateinit var localDatabase: LocalDatabase
    lateinit var secretInterfaces: SecretInterfaces
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    lateinit var remoteBrilaRix: RemoteBrilaRix

    /** The last loan details the presenter delivered; the handlers read it when clicked. */
    @JvmField
    var lastLoanDetails = LastLoanDetailsSaverModel()

    /** Passed to the draft order fetch as its status flag; the credit line card sets it. */
    var onlineOrderFlag = false

    /** Holidays the schedule avoids when an order date is picked. */
    var holidays = ArrayList<String>()

    /** Reward points shown in the merchant header. */
    val merchantRating = mutableStateOf(0)

    /** The draft orders the presenter delivered last; home's draft card shows while there are any. */
    val drafts = mutableStateOf<List<OrderDraftResponse.DataItem>>(emptyList())

    val screenName = "home_dashboard"

    private var binding: DashboardFragmentBinding? = null

    /**
     * Fetches the drafts whenever home comes back to the front; its view is this fragment but for the
     * drafts' answers, which only update the draft card, and the loading dialog, which it leaves out.
     */
    private var draftsPresenter: OrderPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DashboardFragmentBinding.inflate(inflater, container, false)
        binding = b
        presenter = OrderPresenter(awanRepository, this)
        draftsPresenter = OrderPresenter(awanRepository, object : DashboardView by this {
            override fun showOrderDrafts(drafts: MutableList<OrderDraftResponse.DataItem>, eligibleForImmediateDisbursed: Boolean?) {
                this@DashboardFragment.drafts.value = drafts.toList()
            }

            override fun setLoadingState(eligibleForImmediateDisbursed: Boolean?) {
                drafts.value = emptyList()
            }

            override fun showLoading() {}

            override fun hideLoading() {}
        })
        b.containerDashboardFragment.setOnRefreshListener(DashboardRefreshListener(this))
        b.notificationComposeView.setContent { DashboardTopBarContent(this) }
        b.locComposeView.setContent { MerchantHeaderContent(this)() }
        b.scheduleComposeView.setContent(DashboardComposeContent(this))
        b.orderTypeComposeView.setContent { OnlineOrderScaffoldComposable(this) }
        b.informationComposeView.setContent { DashboardSectionComposable(this) }
        b.tutorialComposeView.setContent { BannerScaffoldComposable(this) }
        b.recommendationComposeView.setContent { DashboardComposeWrapper(this, lastLoanDetails.supplierId.orEmpty())() }
        b.discountComposeView.setContent {
            DiscountedSkus(
                orderId = lastLoanDetails.orderId,
                supplierId = lastLoanDetails.supplierId.orEmpty(),
                supplierName = lastLoanDetails.supplierName,
                onLoadMoreClick = OpenActiveOrderAction(this)
            )
        }
        (b.root.findViewById(R.id.referralAndInviteComposeView) as ComposeView).setContent { ReferralButtonContent(this) }
        (b.root.findViewById(R.id.draftOrderComposeView) as ComposeView).setContent {
            if (drafts.value.isNotEmpty()) DraftOrderCard(drafts.value.size.toString(), onDraftOrderCardClick = OpenDraftOrderListAction(this))
        }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.loadLastLoanDetails(localDatabase)
        // Asked with skuDiscounts and no supplier, the drafts come to showOrderDrafts, or none to
        // setLoadingState.
        draftsPresenter?.fetchDraftOrders(true, "drafts", null, onlineOrderFlag)
    }

    override fun onDestroyView() {
        draftsPresenter?.dispose()
        binding = null
        super.onDestroyView()
    }

    fun onlineOrderTracker() = onlineOrderAnalytics as OnlineOrderTracker

    /** Sends an event with its screen (or source) to the app's event tracker. */
    fun trackEvent(eventName: String, status: String, source: String) {
        eventTracker.track(
            EventTrackerModel(
                eventName, arrayListOf(source), screenName,
                EventTrackerModel.Properties(merchantId = preferences.getLoginMerchantId(), status = status, gaId = preferences.getGaId())
            )
        )
    }

    /** Runs the action unless an order is still waiting for approval, which is opened instead. */
    fun handleOrderStatus(orderStatus: String?, pendingAction: () -> Unit) {
        if (orderStatus in WAITING_STATUSES) {
            startActivity(
                Intent(requireContext(), LoanWaitingApprovalActivity::class.java)
                    .putExtra("orderId", lastLoanDetails.orderId)
                    .putExtra("orderStatus", orderStatus)
            )
        } else {
            pendingAction()
        }
    }

    fun startBridaBexTransaction() {
        startActivity(
            Intent(requireContext(), ScheduleTransactionActivity::class.java)
                .putExtra("supplierName", lastLoanDetails.supplierName)
                .putExtra("maximumScheduleDate", lastLoanDetails.maximumScheduleDate)
        )
    }

    fun reopenBridaBex() {
        startActivity(Intent(requireContext(), BridaBexActivity::class.java).putExtra("status", "renewal"))
    }

    fun showMandatoryOnlineOrder() = OnlineOrderAction(this)()

    fun showLoanApplicationStatus() {
        startActivity(Intent(requireContext(), BridaBexInfoActivity::class.java).putExtra("KYC_STEP", 2))
    }

    fun showKycDialog() {
        BridaBexBenefitsDialog().show(childFragmentManager, "BridaBexBenefitsDialog")
    }

    private fun visible(view: View?, isVisible: Boolean?) {
        view?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }

    private fun find(id: Int): View? = view?.findViewById(id)

    override fun setScheduleVisible(isVisible: Boolean?) = visible(binding?.scheduleComposeView, isVisible)

    /** A new order once the onboarding was shown, with no draft and no known supplier, starts with picking a supplier. */
    override fun setLoadingState(eligibleForImmediateDisbursed: Boolean?) =
        startActivity(requireContext().navigateIntent(eligibleForImmediateDisbursed = eligibleForImmediateDisbursed == true))

    /** A new order with no draft at a known supplier also starts with picking a supplier. */
    override fun setBannerVisible(eligibleForImmediateDisbursed: Boolean?) = setLoadingState(eligibleForImmediateDisbursed)

    override fun dismissDialogs() {
        dismissProgressDialog()
        binding?.containerDashboardFragment?.isRefreshing = false
    }

    override fun refreshDashboard() {
        binding?.containerDashboardFragment?.isRefreshing = false
        hideSkeleton()
    }

    override fun showNotificationTriggers(notificationTriggersResponse: NotificationTriggersResponse) {
        preferences.setNotificationTriggers(notificationTriggersResponse)
    }

    override fun hideOrderDraftSheet() {
        (childFragmentManager.findFragmentByTag("DraftOrderDialog") as? DraftOrderDialog)?.dismiss()
    }

    override fun onOrderSubmitted(submitOrderResponse: SubmitOrderResponse, isLocalOrder: Boolean?) {
        val data = submitOrderResponse.data
        startActivity(
            Intent(requireContext(), AddToCartV2Activity::class.java)
                .putExtra("orderId", data?.id)
                .putExtra("supplierId", data?.supplierId)
                .putExtra("supplierName", data?.supplierName)
        )
    }

    override fun showOrderDraftSummary(draftId: Int?, supplierId: String?, supplierName: String?, items: MutableList<OrderDraftResponse.DataItem>, eligibleForImmediateDisbursed: Boolean?) =
        showOrderDrafts(items, eligibleForImmediateDisbursed)

    override fun showErrorDialog(message: String?) = showErrorMessage(message.orEmpty())

    override fun showMessage(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showInfoDialog(title: String, message: String) = showDialog(this, title = title, message = message)

    override fun showSkeleton() {
        visible(find(R.id.ll_shimmer), true)
        visible(find(R.id.ll_home_content), false)
    }

    override fun hideSkeleton() {
        visible(find(R.id.ll_shimmer), false)
        visible(find(R.id.ll_home_content), true)
    }

    override fun showEmptyOrderDraft() = visible(find(R.id.draftOrderComposeView), false)

    override fun showDraftLoading() = showLoading()

    override fun showEmptyState() = visible(binding?.discountComposeView, false)

    override fun showOrderDrafts(drafts: MutableList<OrderDraftResponse.DataItem>, eligibleForImmediateDisbursed: Boolean?) {
        this.drafts.value = drafts.toList()
        val dialog = DraftOrderDialog()
        dialog.arguments = Bundle().apply {
            putParcelableArrayList("draftOrderList", ArrayList(drafts))
            putBoolean("eligibleForImmediateDisbursedResult", eligibleForImmediateDisbursed == true)
        }
        dialog.show(childFragmentManager, "DraftOrderDialog")
    }

    override fun showHolidays(holidays: List<HolidayResponse.Data.DataItem>?) {
        this.holidays = ArrayList(holidays.orEmpty().mapNotNull { it.date })
    }

    /**
     * Before the onboarding was shown, a new order opens it with the one draft (or none); its order
     * button goes on to that draft's cart, or to picking a supplier.
     */
    override fun showLoanStatus(supplierId: String?, eligibleForImmediateDisbursed: Boolean?, supplierName: String?, orderId: Int?) {
        startActivity(
            Intent(requireContext(), OnlineOrderOnboardActivity::class.java)
                .putExtra("orderId", orderId ?: OnlineOrderOnboardActivity.ZERO_CODE)
                .putExtra("supplierId", supplierId)
                .putExtra("supplierName", supplierName)
                .putExtra("eligible_for_immediate_disbursed", eligibleForImmediateDisbursed == true)
        )
    }

    override fun showRefreshing() {
        binding?.containerDashboardFragment?.isRefreshing = true
    }

    override fun showLineOfCredit(merchantState: String?, facilityType: String?, renewal: LastLoanDetailsResponse.LastLoanDetailsData.LineOfCredit.Renewal?, transactionStatus: String?, orderId: Int?, isRenewalRejected: Boolean, renewalReason: String?, remainingDays: String, isNewUser: Boolean?) {
        lastLoanDetails.locStatus = merchantState
        visible(binding?.locComposeView, true)
    }

    override fun showPromoSection() = visible(binding?.informationComposeView, true)

    /** Keeps what the handlers read from the loan details and the latest order. */
    override fun showLastLoanDetails(itemLastLoanDetailsData: LastLoanDetailsResponse.LastLoanDetailsData, itemOrder: Order?) {
        val d = itemLastLoanDetailsData
        lastLoanDetails.apply {
            scheduleId = d.scheduling?.id
            maximumScheduleDate = d.scheduling?.maximumScheduleDate.orEmpty()
            expiredSchedule = d.scheduling?.expired == true
            isBridaBexUser = d.bridaBexUser == true
            supplierIsActive = d.supplier?.status.orEmpty()
            supplierId = d.supplier?.supplierId
            supplierName = d.supplier?.supplierName.orEmpty()
            showOnlineOrderMandatory = d.transaction?.showOnlineOrderMandatory == true
            showEdcMandatoryTemp = d.transaction?.showEdcMandatory
            handshakeEdcTransactionId = d.transaction?.handshakeId.orEmpty()
            handshakeEdcTransactionStatus = d.transaction?.handshakeInitiated == true
            onBoardingStatus = d.onboardingStatus
            orderId = itemOrder?.orderId?.toInt()
            orderStatus = itemOrder?.status?.name
            hasOnlineOrder = itemOrder != null
            hasActiveLoans = d.lineOfCredit?.hasActiveLoans == true
            hasUserAppliedForTwoStepKyc = d.lastAppWithMinKyc
            isEligibleForKycTier = d.eligibleTieringKyc
            requestedAmount = d.lineOfCreditApplication?.fields?.amountRequested?.toString().orEmpty()
            lineOfCreditApplicationId = d.lineOfCreditApplication?.id.orEmpty()
            kycSubmissionId = d.lineOfCreditApplication?.kycSubmissionId.orEmpty()
            canReapply = d.lineOfCredit?.renewal?.eligible == true
            newUser = d.newUser == true
        }
        merchantRating.value = d.pointWalletBalance?.toInt() ?: 0
    }

    override fun showOrderCountBadge(orderCount: Int?, accountType: String) = homeCallback.updateToggles(orderCount != null, false)

    override fun updateOrderCount(orderCount: Int?) = homeCallback.updateToggles(orderCount != null, false)

    override fun showTorvaRex() = visible(find(R.id.floating_icon), true)

    override fun hideTorvaRex() = visible(find(R.id.floating_icon), false)

    override fun setOnlineOrderVisible(isOnboard: Boolean?) = visible(binding?.orderTypeComposeView, isOnboard)

    override fun hideSalesRecord() = visible(binding?.orderTypeComposeView, false)

    override fun resetOrderForm() {
        onlineOrderFlag = false
    }

    override fun addSkuItemWithMetadata(item: SkuItemByNameResponse.DataItem, orderId: Int?, supplierId: String?, supplierName: String?, metadata: SkuItemByNameResponse.Metadata?) =
        addSkuItemToCart(item, orderId, supplierId, supplierName, false)

    override fun addSkuItemToCart(item: SkuItemByNameResponse.DataItem, orderId: Int?, supplierId: String?, supplierName: String?, isSearchByNameResult: Boolean) {
        startActivity(
            Intent(requireContext(), AddToCartV2Activity::class.java)
                .putExtra("orderId", orderId)
                .putExtra("supplierId", supplierId)
                .putExtra("supplierName", supplierName)
        )
    }

    override fun onDraftOrderLoaded(orderId: String, supplierId: String) {
        onlineOrderTracker().trackOnlineOrder("draft_order_loaded", supplierId, orderId)
    }

    override fun hideHolidays() {
        holidays = ArrayList()
    }

    override fun hideProgress() = showSkeleton()

    override fun hideLineOfCredit() = visible(binding?.locComposeView, false)

    companion object {
        const val defaultFlag = 0

        /** Order statuses that still wait for the supplier or the loan approval. */
        private val WAITING_STATUSES = setOf(
            OrderStatus.PLACED.name, OrderStatus.CONFIRMATION_PENDING.name, OrderStatus.LOAN_TRX_APPROVAL_PENDING.name
        )

        @JvmStatic
        fun logClick(fragment: DashboardFragment, eventName: String) = fragment.trackEvent(eventName, "", fragment.screenName)
    }
}
