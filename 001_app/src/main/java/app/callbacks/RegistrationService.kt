/*
 * Sends registration and phone-number-change requests through the headerless network service and
 * reports each outcome to a ResultCallback. Both methods apply the default schedulers and
 * subscribe with a success lambda and an error lambda that receives an ApiError. They return the
 * Disposable, so the caller owns the subscription and can cancel it.
 */
package app.callbacks

import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.request.ChangeNumberRequest
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import io.reactivex.disposables.Disposable

class RegistrationService(
    val headlessService: HeaderlessNetworkService
) {
    fun register(request: RegisterRequest, callback: ResultCallback<RegisterMerchantResponse>): Disposable {
        return headlessService.register(request).applyDefaultSchedulers().subscribeWithCallbacks({ response: RegisterMerchantResponse ->
            callback.onSuccess(response)
        }, { error: ApiError ->
            callback.onError(error)
        })
    }

    /**
     * The response is typed as Any, so the callback gets the body without a typed model.
     */
    fun changePhoneNumber(request: ChangeNumberRequest, callback: ResultCallback<Any>): Disposable {
        return headlessService.setNewPhoneNumber(request).applyDefaultSchedulers().subscribeWithCallbacks({ response: Any ->
            callback.onSuccess(response)
        }, { error: ApiError ->
            callback.onError(error)
        })
    }
}
