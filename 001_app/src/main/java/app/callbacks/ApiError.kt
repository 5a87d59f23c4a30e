/*
 * Wraps a failed network call and turns it into text for the user. For an HTTP error the raw error
 * body is read once, when the object is built, and parsed as ErrorResponse to find a server
 * message. A connection failure other than a timeout gets a fixed connection message, and anything
 * else a generic one. localizedErrorMessage builds on errorMessage and swaps the two fixed English
 * texts when the default locale language is "in".
 */
package app.callbacks

import com.teltatix.app.network.model.response.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import retrofit2.HttpException

class ApiError(
    val cause: Throwable?
) {
    /**
     * OkHttp's string() consumes the body, so it is read once here and reused. Any non-HTTP cause
     * gives an empty string.
     */
    val body: String? =
        if (cause is HttpException)
            cause.response()?.errorBody()?.string()
        else
            ""

    /**
     * Any non-HTTP cause gives 0, and an HTTP error without a response gives null.
     */
    val code: Int?
        get() =
            if (cause is HttpException)
                cause.response()?.code()
            else
                0

    val errorMessage: String
        get() {
            // The cause is logged every time this is read, including through
            // localizedErrorMessage.
            timber.log.Timber.e(cause, "error $body")

            // SocketTimeoutException is also an IOException, but it is left out here, so a timeout
            // gets the generic message.
            if (cause is IOException &&
                cause !is SocketTimeoutException
            ) {
                return "There's problem with your connection."
            }

            var message = "Something went wrong."

            if (cause is HttpException) {
                var errorMessage: String? = null
                var error: ErrorResponse? = null

                // A body that cannot be parsed falls back to the generic message
                try {
                    error = com.google.gson.Gson().fromJson(body, ErrorResponse::class.java)
                } catch (e: Exception) {}

                errorMessage = error?.data?.message

                // If the message is missing, blank or unparsable, the generic message is used.
                if (errorMessage != null &&
                    !errorMessage.isBlank()
                ) {
                    return errorMessage
                }
            }

            return message
        }

    val localizedErrorMessage: String
        get() {
            var message = errorMessage

            // Only the two exact fixed strings are replaced, so a server message passes through
            // unchanged.
            if (Locale.getDefault().language == "in") {
                when (message) {
                    "Something went wrong." ->
                        message = "Terjadi kesalahan."

                    "There's problem with your connection." ->
                        message = "Koneksi Anda bermasalah."
                }
            }

            return message
        }
}
