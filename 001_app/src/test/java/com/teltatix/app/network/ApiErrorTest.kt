package com.teltatix.app.network

import android.app.Application
import app.callbacks.ApiError
import com.teltatix.app.network.utils.extension.subscribe
import io.reactivex.Observable
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorTest {
    private fun http(body: String) =
        HttpException(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun messagesFollowTheCause() {
        assertEquals("There's problem with your connection.", ApiError(IOException()).errorMessage)
        assertEquals("Something went wrong.", ApiError(SocketTimeoutException()).errorMessage)
        assertEquals("Stock is empty", ApiError(http("""{"data":{"message":"Stock is empty"}}""")).errorMessage)
        assertEquals("Something went wrong.", ApiError(http("not json")).errorMessage)
        assertEquals(400, ApiError(http("{}")).code)
        assertEquals(0, ApiError(IOException()).code)
    }

    @Test
    fun subscribeHandsErrorsOnAsApiError() {
        val cause = IOException("offline")
        var got: ApiError? = null
        var value: String? = null
        subscribe(Observable.error<String>(cause), { value = it }, { got = it })
        subscribe(Observable.just("ok"), { value = it }, { })
        assertSame(cause, got!!.cause)
        assertEquals("ok", value)
    }
}
