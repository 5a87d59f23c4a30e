/*
 * Error handler that first posts the raw message, then works out an error code from the failure
 * cause and flags the out-of-stock case.
 */
package app.cart.listeners

import androidx.lifecycle.MutableLiveData
import app.callbacks.ApiError
import com.google.gson.Gson
import com.teltatix.app.network.model.response.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class OrderErrorHandler(
    private val viewModel : FinalCartViewModel,
    private val outOfStockLiveData: MutableLiveData<Boolean>
) : ((ApiError) -> Unit) {

    override fun invoke(errorResponse: ApiError) {
        viewModel.errorCodeLiveData.postValue(errorResponse.errorMessage)

        // A timeout is a kind of IOException, so it is tested inside that branch and mapped to the
        // unhandled code; other IO errors map to IO_EXCEPTION_CODE.
        val errorCode = when(val cause = errorResponse.cause) {
            is IOException -> if (cause is SocketTimeoutException) "UNHANDLED_EXCEPTION_CODE" else "IO_EXCEPTION_CODE"
            is HttpException -> {
                var errorCode: String? = null

                try {
                    errorCode =
                        Gson().fromJson(errorResponse.body, ErrorResponse::class.java)?.data?.errorCode
                } catch (e: Exception) {
                    // An unreadable error body falls back to the unhandled code
                }

                // A null or blank parsed code, such as an empty errorCode field, also becomes
                // UNHANDLED_EXCEPTION_CODE.
                errorCode.takeIf { !it.isNullOrBlank() } ?: "UNHANDLED_EXCEPTION_CODE"
            }
            else -> "UNHANDLED_EXCEPTION_CODE"
        }

        // Only an HTTP error whose body carries errorCode ABFF_OUT_OF_STOCK gets here, and it
        // posts false.
        if (errorCode == "ABFF_OUT_OF_STOCK") {
            outOfStockLiveData.postValue(false)
        }
    }
}
