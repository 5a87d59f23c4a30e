/*
 * Wraps a failed call's Throwable and turns it into user-facing text. For an HttpException, body
 * holds the error body text, read at construction; for other causes it is an empty string.
 * errorMessage logs the cause and body, then returns a connection message, the ErrorResponse data
 * message, or a generic fallback.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class NetworkError(val cause: Throwable?) {
    val body: String? = when (cause) {
        is HttpException -> {
            cause.response()?.errorBody()?.string()
        }
        else -> {
            ""
        }
    }

    fun errorMessage(): String {
        timber.log.Timber.e(cause, "error $body")
        // A SocketTimeoutException is an IOException, so it is excluded here and ends with the
        // generic message.
        if (cause is IOException && cause !is SocketTimeoutException) {
            return "There's problem with your connection."
        }
        return when {
            cause is HttpException -> {
                var message: String? = null
                try {
                    message = (com.google.gson.Gson().fromJson(body, ErrorResponse::class.java) as ErrorResponse?)?.data?.message
                } catch (e: Exception) {
                    // an unparsable body leaves the generic message
                }

                if (message.isNullOrBlank()) {
                    "Something went wrong."
                }  else {
                    message
                }
            }
            else -> return "Something went wrong."
        }
    }
}
