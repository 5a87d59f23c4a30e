package testutil

import app.callbacks.SecretKeyInterceptor
import com.teltatix.app.Secrets
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.request.RegisterRequest
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend

/** The graph's bff client against the local backend: the secret interceptor on OkHttp, Rx and Gson on Retrofit. */
fun headerlessService(): HeaderlessNetworkService {
    LocalBackend.start()
    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://gateway.shop.example/v1.0/android-bff/")
        .client(OkHttpClient.Builder().addInterceptor(SecretKeyInterceptor(Secrets())).build())
        .build().create(HeaderlessNetworkService::class.java)
}

/** Runs [send] and returns the OTP the backend "sent" by SMS to [phone] (it writes it to its output). */
fun otpSentTo(phone: String, send: () -> Unit): String {
    val out = System.out
    val sms = ByteArrayOutputStream()
    System.setOut(PrintStream(sms, true))
    try {
        send()
    } finally {
        System.setOut(out)
    }
    return Regex("\\[SMS to $phone] (\\d{6})").find(sms.toString())!!.groupValues[1]
}

/** Registers [phone] through its registration OTP. */
fun HeaderlessNetworkService.registerMember(phone: String, password: String) {
    val otp = otpSentTo(phone) { sendOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION")).blockingFirst() }
    verifyOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION", "otpPin" to otp)).blockingFirst()
    register(RegisterRequest(password = password, phoneNumber = phone, name = "Toko Maju")).blockingFirst()
}
