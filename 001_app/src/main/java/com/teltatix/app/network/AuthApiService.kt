/*
 * Wraps the authentication and phone-number endpoints of the headerless network service so that
 * callers get plain callbacks instead of reactive streams. Each method takes the endpoint's
 * stream, applies the shared configured() extension, and subscribes with a success lambda and an
 * error lambda that forward to the caller's callback. Methods that return the Disposable let the
 * caller cancel the subscription, for example when a screen closes, so its callback is no longer
 * invoked. The constructor's service is the only state, and the calls need no particular order.
 */
package com.teltatix.app.network

import io.reactivex.disposables.Disposable

import app.callbacks.ResultCallback

import com.teltatix.app.network.model.request.ChangeNumberRequest
import com.teltatix.app.network.model.request.LoginMemberRequest
import com.teltatix.app.network.model.request.OtpChangeNumberRequest
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.request.ResetRequest
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe

import app.callbacks.ActionCallback
import app.login.LoginMemberCallback
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.ValidateFraudResponse

class AuthApiService(private val headerlessService: HeaderlessNetworkService) {

    /**
     * Passes the whole login response to onSuccess, and any error reaches onError unchanged.
     */
    fun loginMemberDisposable(request: LoginMemberRequest, callback: LoginMemberCallback): Disposable =
        headerlessService.loginMember(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess(it)
            }, errorResponse = {
                callback.onError(it)
            })

    /**
     * The callback is typed to RegisterMerchantResponse, so the register result is handed over
     * whole rather than unwrapped.
     */
    fun memberRegisterDisposable(
        request: RegisterRequest,
        callback: ResultCallback<RegisterMerchantResponse>
    ): Disposable =
        headerlessService.register(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess(it)
            }, errorResponse = {
                callback.onError(it)
            })

    /**
     * The request is an untyped map, so key names and value types are not checked here.
     * ActionCallback success takes no argument, so the AwanResponse body is dropped and only
     * completion is reported, as in the reset, sendOtp and verify methods.
     */
    fun resendOtpBridaBex(request: HashMap<String, Any>, callback: ActionCallback<AwanResponse>): Disposable =
        headerlessService.resendOtpBridaBex(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess()
            }, errorResponse = {
                callback.onError(it)
            })

    fun resetPasswordDisposable(request: ResetRequest, callback: ActionCallback<AwanResponse>): Disposable =
        headerlessService.resetPassword(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess()
            }, errorResponse = {
                callback.onError(it)
            })

    fun sendOtp(request: HashMap<String, Any>, callback: ActionCallback<AwanResponse>): Disposable =
        headerlessService.sendOtp(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess()
            }, errorResponse = {
                callback.onError(it)
            })

    /**
     * This has a block body with no return, so the caller gets no handle to this subscription.
     */
    fun sendOtpNewPhoneNumber(
        request: OtpChangeNumberRequest,
        callback: ResultCallback<Any>
    ) {
        headerlessService.sendOtpChangePhoneNumber(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess(it)
            }, errorResponse = {
                callback.onError(it)
            })
    }

    /**
     * The return type is inferred from subscribe, so the caller still receives the subscription
     * handle without a declared Disposable type.
     */
    fun setNewPhoneNumber(request: ChangeNumberRequest, callback: ResultCallback<Any>) =
        headerlessService.setNewPhoneNumber(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess(it)
            }, errorResponse = {
                callback.onError(it)
            })

    /**
     * Only the response's data field is passed on, and the callback type allows it to be null, so
     * a successful call can still deliver null.
     */
    fun validateDeviceId(deviceId: String, callback: ResultCallback<ValidateFraudResponse?>) =
        headerlessService.validateDeviceId(deviceId)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess(it.data)
            }, errorResponse = {
                callback.onError(it)
            })

    /**
     * This sends the untyped verification map and reports success without the response body,
     * matching resendOtpBridaBex.
     */
    fun verifyOtpBridaBex(request: HashMap<String, Any>, callback: ActionCallback<AwanResponse>): Disposable =
        headerlessService.verifyOtpBridaBex(request)
            .configured()
            .subscribe(validResponse = {
                callback.onSuccess()
            }, errorResponse = {
                callback.onError(it)
            })

}
