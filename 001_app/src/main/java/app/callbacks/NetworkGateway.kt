package app.callbacks

import app.rx.Disposable
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import functional.subscribe
import functional.toObservable

/**
 * Each method turns a service call into an observable and subscribes to it. Results go to
 * onSuccess and failures to onError. Keep the returned Disposable to stop later delivery to the
 * callback.
 */
class NetworkGateway(val apiService: AwanNetworkService) {

    fun submitSchedule(request: ScheduleRequest, callback: ResultCallback<SchedulledSubmitResponse>): Disposable =
        subscribe(
            toObservable(apiService.createSchedule(request)),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    fun fetchNotificationTriggers(callback: ResultCallback<NotificationTriggersResponse>): Disposable =
        subscribe(
            toObservable(apiService.fetchNotificationTriggers()),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    /**
     * The first service argument is always 0, so only limit and query vary. The callback is
     * untyped here, so the Customers callbacks must match what it expects.
     */
    fun fetchCustomers(limit: Int, query: String, callback: ResultCallback<*>): Disposable =
        subscribe(
            toObservable(apiService.getCustomers(0, limit, query)),
            CustomersSuccessCallback(callback),
            CustomersErrorCallback(callback)
        )

    /**
     * The service takes status before limit, while this method takes limit before status. Keep the
     * reordering when changing either signature.
     */
    fun fetchDraftOrder(page: Int, limit: Int, status: String, callback: ResultCallback<OrderDraftResponse>): Disposable =
        subscribe(
            toObservable(apiService.getDraftOrder(page, status, limit)),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    fun fetchHolidays(callback: ResultCallback<HolidayResponse>): Disposable =
        subscribe(
            toObservable(apiService.getHolidayList()),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    fun fetchLastLoanDetails(callback: ResultCallback<LastLoanDetailsResponse>): Disposable =
        subscribe(
            toObservable(apiService.getLastLoanDetails()),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    fun postDeviceLocation(request: DeviceLocationRequestSubmit, callback: ResultCallback<AwanResponse>): Disposable =
        subscribe(
            toObservable(apiService.postDeviceLocation(request)),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    fun placeOrder(request: OrderPlacementRequest, callback: ResultCallback<SubmitOrderResponse>): Disposable =
        subscribe(
            toObservable(apiService.submitOrder(request)),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )

    fun submitMerchantProfile(request: ProfileNonBridaBexUserRequest, callback: ResultCallback<ProfileNonBridaBexResponse>): Disposable =
        subscribe(
            toObservable(apiService.submitMerchantProfile(request)),
            { callback.onSuccess(it) },
            { callback.onError(it) }
        )
}
