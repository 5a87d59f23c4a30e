/*
 * Wraps calls on AwanNetworkService so that each one reports its outcome through a ResultCallback
 * instead of a raw stream. Each method takes the service call's stream, applies configured(), and
 * passes it to the subscribe helper with a success handler and an error handler. Success values go
 * to the callback's onSuccess and ApiError values to its onError. The gateway keeps no state of
 * its own beyond the service. Each method returns the Disposable from subscribe, so the caller
 * must keep it to dispose the request.
 */
package app.callbacks

import io.reactivex.disposables.Disposable
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.CustomersResponse
import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse
import com.teltatix.app.network.model.request.SubmitSuppliersForMerchantRequest
import com.teltatix.app.network.model.response.installreferral.ReferralInstallRequest
import com.teltatix.app.network.model.response.installreferral.ReferralInstallResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.network.utils.extension.subscribe
import com.teltatix.app.network.utils.extension.configured

/**
 * Holds only the service; each call starts a new subscription, so two calls in a row give two
 * independent requests and two callback deliveries.
 */
class NetworkGateway(val service: AwanNetworkService) {

    /**
     * Sends the schedule request once; the callback's onSuccess receives the
     * SchedulledSubmitResponse, and onError receives an ApiError if the call fails.
     */
    fun submitSchedule(request: ScheduleRequest, callback: ResultCallback<SchedulledSubmitResponse>): Disposable =
        subscribe(
            service.createSchedule(request).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Takes no input and sends the NotificationTriggersResponse to the callback, or an ApiError to
     * its onError.
     */
    fun fetchNotificationTriggers(callback: ResultCallback<NotificationTriggersResponse>): Disposable =
        subscribe(
            service.fetchNotificationTriggers().configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * The first service argument is always 0, so only limit and query vary.
     */
    fun fetchCustomers(limit: Int, query: String, callback: ResultCallback<CustomersResponse>): Disposable =
        subscribe(
            service.getCustomers(0, limit, query).configured(),
            CustomersSuccessCallback(callback),
            CustomersErrorCallback(callback)
        )

    /**
     * The service receives the arguments as page, status, limit, not in this method's page, limit,
     * status order; keep that mapping if either signature changes.
     */
    fun fetchDraftOrder(page: Int, limit: Int, status: String, callback: ResultCallback<OrderDraftResponse>): Disposable =
        subscribe(
            service.getDraftOrder(page, status, limit).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Takes no paging or filter input; the whole OrderHistoryResponse goes to onSuccess.
     */
    fun fetchOrderHistory(callback: ResultCallback<OrderHistoryResponse>): Disposable =
        subscribe(
            service.getOrderHistory().configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Fetches the holiday list with no arguments and forwards the HolidayResponse or ApiError to
     * the callback.
     */
    fun fetchHolidays(callback: ResultCallback<HolidayResponse>): Disposable =
        subscribe(
            service.getHolidayList().configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Sends the LastLoanDetailsResponse to the callback on success; to pair it with an order list,
     * the LoanOrderPair handlers in this package take that pair type.
     */
    fun fetchLastLoanDetails(callback: ResultCallback<LastLoanDetailsResponse>): Disposable =
        subscribe(
            service.getLastLoanDetails().configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Posts the device location and reports the plain AwanResponse to onSuccess.
     */
    fun postDeviceLocation(request: DeviceLocationRequestSubmit, callback: ResultCallback<AwanResponse>): Disposable =
        subscribe(
            service.postDeviceLocation(request).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Submits the order request through the service's submitOrder and forwards the
     * SubmitOrderResponse to onSuccess.
     */
    fun placeOrder(request: OrderPlacementRequest, callback: ResultCallback<SubmitOrderResponse>): Disposable =
        subscribe(
            service.submitOrder(request).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Submits the merchant profile request and forwards the ProfileNonBridaBexResponse to
     * onSuccess.
     */
    fun submitMerchantProfile(request: ProfileNonBridaBexUserRequest, callback: ResultCallback<ProfileNonBridaBexResponse>): Disposable =
        subscribe(
            service.submitMerchantProfile(request).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Fetches the merchant's active details with no arguments and forwards the
     * MerchantActiveDetailsResponse to onSuccess.
     */
    fun getMerchantActiveDetails(callback: ResultCallback<MerchantActiveDetailsResponse>): Disposable =
        subscribe(
            service.getMerchantActiveDetails().configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * The callback receives the whole DataResponse wrapper, not the ReferralInstallResponse inside
     * it, so callers must unwrap it themselves.
     */
    fun updateReferralInstall(request: ReferralInstallRequest, callback: ResultCallback<DataResponse<ReferralInstallResponse>>): Disposable =
        subscribe(
            service.updateReferralInstallObservable(request).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * Sends the supplier list for the merchant and forwards the MerchantProfileUpdateResponse to
     * onSuccess.
     */
    fun submitSuppliersForMerchant(request: SubmitSuppliersForMerchantRequest, callback: ResultCallback<MerchantProfileUpdateResponse>): Disposable =
        subscribe(
            service.submitSuppliersForMerchant(request).configured(),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )
}
