/*
 * Loads order drafts, loan details and schedules for a dashboard view, and places, cancels and
 * schedules orders. Each request method shows a loading state, calls the network gateway with a
 * callback, and chooses a view method from the result. Every subscription goes into the inherited
 * disposables, so all requests share the presenter's lifecycle. Loan details come from zipping two
 * requests into one pair, and the loan data is then handed to callables over the local database on
 * a computation thread, with results observed on the main thread. Cancelling an order leads into
 * scheduleOrder only after the cancel succeeds.
 */
package app.home.handlers

import app.callbacks.ApiError
import app.callbacks.LoanOrderPairErrorHandler
import app.callbacks.LoanOrderPairSuccessHandler
import app.callbacks.LoanOrderPairCombiner
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse
import com.teltatix.app.network.model.response.OrderStatus
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.room.database.LocalDatabase
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The view goes to BasePresenter, and the methods below reach it and disposables through the base
 * class; the companion function reaches the private orderRepository through a presenter instance,
 * which Kotlin permits for a companion.
 */
class OrderPresenter(
        private val orderRepository: NetworkGateway,
        view: DashboardView)
    : BasePresenter<DashboardView>(view) {

    private val orderListMapper = AppUtils

    /**
     * Requests the first page of drafts (limit 50, offset 0) with DRAFT status and routes the
     * result; the first matching branch wins, so their order matters. Example: one draft,
     * skuDiscounts false, argument "new_order" → showLoanStatus for that draft; two drafts with
     * the same arguments fall through to showOrderDrafts; no drafts, skuDiscounts true and
     * supplierId null → setLoadingState.
     */
    fun fetchDraftOrders(skuDiscounts: Boolean, argument: String?, supplierId: String?, eligibleForImmediateDisbursed: Boolean?) {
        val statusString = OrderDraftResponse.DraftEnum.DRAFT.name
        view.showLoading()
        disposables.add(orderRepository.fetchDraftOrder(50, 0, statusString,
                object : ResultCallback<OrderDraftResponse> {
                    override fun onSuccess(result: OrderDraftResponse) {
                        view.hideLoading()

                        // Null data counts as an empty list, so the branches below need no null
                        // checks.
                        val orders = result.data ?: ArrayList()

                        if (orders.size == 1 && !skuDiscounts && argument == "new_order") {
                            val drafted = orders.first().orderId
                            view.showLoanStatus(orders.first().supplierId, eligibleForImmediateDisbursed, orders.first().supplierName, drafted)
                        } else if (orders.isNotEmpty() && skuDiscounts && argument == "sku_discounts") {
                            view.showOrderDraftSummary(orders.first().orderId, orders.first().supplierId, orders.first().supplierName, orders, eligibleForImmediateDisbursed)
                        } else if (orders.isEmpty() && !supplierId.isNullOrEmpty()) {
                            view.setBannerVisible(eligibleForImmediateDisbursed)
                        } else if (orders.isEmpty() && !skuDiscounts) {
                            view.showLoanStatus(null, eligibleForImmediateDisbursed, null, null)
                        } else if (orders.isNotEmpty()) {
                            view.showOrderDrafts(orders, eligibleForImmediateDisbursed)
                        } else {
                            view.setLoadingState(eligibleForImmediateDisbursed)
                        }

                        // This runs after whichever branch matched, so any non-empty result also
                        // reports its first draft id.
                        if (orders.isNotEmpty()) {
                            view.onDraftOrderLoaded(orders.first().orderId.toString(), supplierId.toString())
                        }
                    }

                    // Loading is hidden before the error goes to the view, as on the success path.
                    override fun onError(error: ApiError) {
                        view.hideLoading()
                        view.handleError(error)
                    }
                }))
    }

    /**
     * Zips the last-loan request with a one-item order-history request, then updates cached data
     * and routes the view by onboarding, renewal and transaction state.
     */
    fun loadLastLoanDetails(localDatabase: LocalDatabase) {
        view.hideProgress()

        // A comma-joined list of statuses, sent as the filter for the order-history request below.
        val status = "${OrderStatus.PLACED.name},${OrderStatus.CONFIRMATION_PENDING.name},${OrderStatus.LOAN_TRX_APPROVAL_PENDING.name},${OrderStatus.CONFIRMED.name},${OrderStatus.PROCESSED}"
        val tempoType = "AWAN_TEMPO"

        // The combined pair reaches this callback only when both requests succeed, because zip
        // needs one item from each source.
        val callback = object : ResultCallback<Pair<LastLoanDetailsResponse, OrderListResponse>> {
            override fun onSuccess(result: Pair<LastLoanDetailsResponse, OrderListResponse>) {
                val loanDetails = result.first
                val orderHistory = result.second.data

                val loanDetail = loanDetails.data
                if (loanDetail != null) {
                    // recentOrder gets a copy of the order taken before the lines below overwrite
                    // id, status and createdBy, so it keeps the values the loan request returned.
                    loanDetail.recentOrder = loanDetails.data?.order?.copy()
                }

                // The history request asks for one order at offset 0, so its first entry replaces
                // the loan order's id, status and creator.
                if (orderHistory.isNotEmpty()) {
                    loanDetails.data?.order?.id = orderHistory.first().orderId?.toInt()
                    loanDetails.data?.order?.status = orderHistory.first().status?.name
                    loanDetails.data?.order?.createdBy = orderHistory.first().createdBy
                }

                // Everything in this block needs non-null loan data, and each return@let leaves
                // only this lambda, so refreshDashboard below still runs.
                loanDetails.data?.let {
                    // The dashboard's line-of-credit and schedule cards observe what is cached here.
                    disposables.add(Observable.fromCallable(LoanDetailsSaveCallable(it, localDatabase, this@OrderPresenter)).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackConsumerThree(DefaultUnitCallback.INSTANCE), CallbackConsumerFour(LocalNotificationErrorHandler.INSTANCE)))
                    // This subscription and the one above start independently; nothing orders
                    // their completion.
                    disposables.add(Observable.fromCallable(LoanDetailsCacheCallable(it, localDatabase, this@OrderPresenter)).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackConsumerSeven(IgnoreResultAction), CallbackConsumerTwo(ScheduleErrorLogger.INSTANCE)))
                    // With a page size of 1, lastOrNull gives the same order as first, or null
                    // when there is no history.
                    view.showLastLoanDetails(it, orderHistory.lastOrNull())

                    val merchantState = it.onboardingStatus
                    // Only these two onboarding states change the view here; the line-of-credit
                    // checks below run for every state.
                    when (merchantState) {
                        "MERCHANT_OPENAPPS_WAITING" -> {
                            view.showEmptyState()
                        }
                        "MERCHANT_OPENAPPS_REJECTED" -> {
                            view.hideLineOfCredit()
                        }
                        else -> {
                        }
                    }

                    // Any state other than "DONE", including null, shows the line-of-credit card
                    // with all its fields.
                    if (merchantState != "DONE") {
                        val facilityType = it.lineOfCreditApplication?.facilityType
                        val renewal = it.lineOfCredit?.renewal
                        val transactionStatus = it.transaction?.transactionStatus
                        val orderId = it.order?.id
                        // True only when eligible is exactly false; a null eligible does not count
                        // as rejected.
                        val rejectedStatus = it.lineOfCredit?.renewal?.eligible == false && it.lineOfCredit?.renewal?.reason == "REJECTED"
                        val renewalReason = it.lineOfCredit?.renewal?.reason
                        val remainingDays = it.lineOfCredit?.renewal?.remainingDays

                        view.showLineOfCredit(merchantState, facilityType, renewal, transactionStatus, orderId, rejectedStatus, renewalReason, remainingDays.toString(), it.newUser)
                    } else {
                        if (merchantState == "DONE") {
                            // These three application statuses only hide the skeleton and skip
                            // every renewal and transaction check below.
                            if (it.lineOfCreditApplication?.status == "SUBMITTED") {
                                view.hideSkeleton()
                                return@let
                            } else if (it.lineOfCreditApplication?.status == "ELIGIBLE") {
                                view.hideSkeleton()
                                return@let
                            } else if (it.lineOfCreditApplication?.status == "INPROGRESS") {
                                view.hideSkeleton()
                                return@let
                            }
                        }

                        // The renewal checks compare eligible with exactly true or false, so a
                        // null eligible or an unlisted reason matches none of them. Example:
                        // eligible true, reason "REJECTED" → setScheduleVisible; eligible false,
                        // reason "REJECTED" → showMessage with remainingDays as text.
                        if (it.lineOfCredit?.renewal?.eligible == true && it.lineOfCredit?.renewal?.reason == "OVERDUE_LOANS") {
                            view.showEmptyOrderDraft()
                            return@let
                        } else if (it.lineOfCredit?.renewal?.eligible == false && it.lineOfCredit?.renewal?.reason == "REJECTED") {
                            view.showMessage(it.lineOfCredit?.renewal?.remainingDays.toString())
                            return@let

                        } else if (it.lineOfCredit?.renewal?.eligible == true && it.lineOfCredit?.renewal?.reason == "REJECTED") {
                            view.setScheduleVisible(it.newUser)
                            return@let

                        } else if (it.lineOfCredit?.renewal?.eligible == true && it.lineOfCredit?.renewal?.reason == "CANCELLED") {
                            view.setOnlineOrderVisible(it.newUser)
                            return@let

                        } else if (it.lineOfCredit?.renewal?.eligible == true && it.lineOfCredit?.renewal?.reason == "EXPIRED") {
                            view.dismissDialogs()
                            return@let
                        } else if (it.lineOfCredit?.renewal?.eligible == true && it.lineOfCredit?.renewal?.reason == "EARLY") {
                            view.hideTorvaRex()
                            return@let

                        } else if (it.lineOfCredit?.renewal?.eligible == true && it.lineOfCredit?.renewal?.reason == "NONE") {
                            view.setScheduleVisible(it.newUser)
                            return@let
                        }


                        // Reached only when no renewal branch matched; the order id passed on may
                        // be the one copied from history above.
                        if (it.transaction?.transactionStatus == "RESUBMISSION_NEEDED"
                                || it.transaction?.transactionStatus == "ORDER_PLACED"
                                || it.transaction?.transactionStatus == "APPROVED"
                                || it.transaction?.transactionStatus == "READY_TO_DELIVER") {

                            val id = it.order
                            view.updateOrderCount((id?.id))
                            return@let
                        }
                    }
                }

                // Runs after the let block, whether the data was null or a branch returned early.
                view.refreshDashboard()
            }

            // An error from either zipped request still refreshes the dashboard after the error is
            // shown.
            override fun onError(error: ApiError) {
                view.handleError(error)
                view.refreshDashboard()
            }
        }

        // LoanOrderPairCombiner builds the pair from both responses, and the two handler objects
        // pass the outcome to the callback above.
        disposables.add(Observable.zip(
                        orderRepository.service.getLastLoanDetails(),
                        orderRepository.service.getPreLoanBridaBexOrders(1, 0, status, tempoType),
                        LoanOrderPairCombiner
                ).applyDefaultSchedulers().subscribeWithCallbacks(
                LoanOrderPairSuccessHandler(callback),
                LoanOrderPairErrorHandler(callback)
        ))
    }

    /** Cancels the order, then schedules a new one for the selected date. */
    fun cancelAndCreateOrder(orderId: Int, selectedDate: Date?, scheduleId: Int?, isBridaBex: Boolean?, database: LocalDatabase) {
        // Loading is hidden here only on error; on success scheduleOrder shows it again and hides
        // it when done.
        view.showLoading()
        // The schedule request is sent only after the cancel succeeds; a failed cancel stops the
        // chain.
        disposables.add(orderRepository.service.cancelOrder(orderId).applyDefaultSchedulers().subscribeWithCallbacks(
                { scheduleOrder(scheduleId, selectedDate, isBridaBex, database) },
                { view.hideLoading(); view.handleError(it) }
        ))
    }

    /**
     * Chooses view sections from flags with no request. "NON_ACTIVE" overrides every flag, and a
     * nullable flag counts only when true. Example: setScheduleGone null, skuDetail false,
     * setCreateSchedule true → showRefreshing; with setScheduleGone true → showTorvaRex; skuDetail
     * true → showSkeleton whatever setScheduleGone is.
     */
    fun showMerchantState(merchantState: String?, skuDetail: Boolean?, setCreateSchedule: Boolean?, setScheduleGone: Boolean?) {
        if (merchantState == "NON_ACTIVE") {
            view.hideSalesRecord()
        } else {
            if (setScheduleGone == true) {
                if (skuDetail == true) {
                    view.showSkeleton()
                } else if (setCreateSchedule == true) {
                    view.showTorvaRex()
                } else {
                    view.resetOrderForm()
                }
            } else {
                if (skuDetail == true) {
                    view.showSkeleton()
                } else if (setCreateSchedule == true) {
                    view.showRefreshing()
                } else {
                    view.showPromoSection()
                }
            }
        }
    }

    /**
     * Places the order, then either reports the submitted order or, when a SKU item is given, adds
     * it to the cart with the new order's id and supplier.
     */
    fun submitOrder(orderRequest: OrderPlacementRequest, skuItem: SkuItemByNameResponse.DataItem?, addSupplierToCartCheck: Boolean, metadata: SkuItemByNameResponse.Metadata?, allowInstant: Boolean?) {
        view.showLoading()
        disposables.add(orderRepository.placeOrder(orderRequest, object : ResultCallback<SubmitOrderResponse> {
            override fun onSuccess(result: SubmitOrderResponse) {
                view.hideLoading()
                if (skuItem == null) {
                    view.onOrderSubmitted(result, allowInstant)
                } else {
                    // The flag chooses between the cart call that takes the flag and the one that
                    // takes the metadata.
                    if (addSupplierToCartCheck) {
                        view.addSkuItemToCart(skuItem, result.data?.id, result.data?.supplierId, result.data?.supplierName, addSupplierToCartCheck)
                    } else {
                        view.addSkuItemWithMetadata(skuItem, result.data?.id, result.data?.supplierId, result.data?.supplierName, metadata)
                    }
                }
            }

            override fun onError(error: ApiError) {
                view.hideLoading()
                view.handleError(error)
            }
        }))
    }

    fun scheduleOrder(id: Int?, deliveryDate: Date?, bridaBexStyle: Boolean?, localDatabase: LocalDatabase) {
        // A null bridaBexStyle counts as non-tempo.
        val orderType = if (bridaBexStyle == true) "AWAN_TEMPO" else "NON_AWAN_TEMPO"
        // An id of 0 counts as no supplier and is sent as null; a null id stays null.
        val supplierId = if (id == 0) null else id
        // Locale.US keeps the digits in the pattern independent of the device locale; a null date
        // sends a null order date.
        val orderDate = deliveryDate?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
        }
        val scheduleRequest = ScheduleRequest(orderDate, supplierId, orderType)

        view.showLoading()
        disposables.add(orderRepository.submitSchedule(scheduleRequest, object : ResultCallback<SchedulledSubmitResponse> {
            override fun onSuccess(result: SchedulledSubmitResponse) {
                // Success hides the holiday view before the loading indicator.
                view.hideHolidays()
                view.hideLoading()
            }

            override fun onError(error: ApiError) {
                view.hideLoading()
                // A 403 shows the server's message, empty if null, and runs a callable over the
                // local database on a computation thread; its failure is only logged. Other codes
                // go to the view's general error handling.
                if (error.code == 403) {
                    view.showErrorMessage(error.errorMessage.orEmpty())
                    disposables.add(
                            Observable.fromCallable(ScheduleDeactivateCallable(localDatabase))
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(CallbackConsumerOne {}, CallbackConsumerTwo { Timber.d("LocalNotification Error fetch data") })
                    )
                } else {
                    view.handleError(error)
                }
            }
        }))
    }

    companion object {
        /**
         * Takes the presenter explicitly and asks for the first 10 drafts with OrderStatus.DRAFT,
         * unlike fetchDraftOrders, which uses DraftEnum and a limit of 50. OrderDraftCallback
         * handles the result, and a null supplierId is passed to it as an empty string.
         */
        fun fetchSkuDraftOrders(presenter: OrderPresenter, supplierId: String?, skuItem: SkuItemByNameResponse.DataItem?, addSupplierToCartCheck: Boolean, skuData: SkuItemByNameResponse.Metadata?) {
            val statusString = OrderStatus.DRAFT.name
            presenter.view.showLoading()
            presenter.disposables.add(presenter.orderRepository.fetchDraftOrder(10, 0, statusString,
                    OrderDraftCallback(presenter, skuItem, addSupplierToCartCheck, supplierId.orEmpty(), skuData)))
        }
    }
}
