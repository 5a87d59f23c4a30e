package testutil

import android.content.SharedPreferences
import android.os.Looper
import app.callbacks.HeaderInterceptor
import app.callbacks.SecretKeyInterceptor
import app.kyc.store.UserPrefs
import app.network3.AuthInterceptor
import app.network3.TlsSocketFactory
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.teltatix.app.Secrets
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.request.RegisterRequest
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend

/**
 * The app's three API clients built as the graph (app/di20/AppComponent2, providers 13/14, 27/28
 * and 35/36) builds them, pointed by the test JVM's hosts file at the local backend.
 */
object AppBackend {
    private const val BASE = "https://gateway.shop.example/v1.0/android-bff/"

    val context: android.content.Context get() = ApplicationProvider.getApplicationContext()

    /** The main store (the graph's "-main.onb"), where the login keeps the token. */
    val store: SharedPreferences get() = context.getSharedPreferences(context.packageName + "-main.onb", 0)

    val preferences get() = AppPreferences(store, context.getSharedPreferences(context.packageName + "-onboard.onb", 0))

    fun start() { LocalBackend.start() }

    private fun client(first: Interceptor, second: Interceptor, timeouts: Boolean): OkHttpClient {
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.single() as X509TrustManager
        val builder = OkHttpClient.Builder().addInterceptor(first).addInterceptor(second)
            .sslSocketFactory(TlsSocketFactory(), trust)
        if (timeouts) builder.readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES)
        return builder.build()
    }

    private fun logging() = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /** The sign-up/login client: logging, then the Secret-Key interceptor. */
    fun bff(): Retrofit = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(BASE).client(client(logging(), SecretKeyInterceptor(Secrets()), false)).build()

    /** The member's client (AwanNetworkService): the token header, then logging. */
    fun app(): Retrofit = Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE).client(client(HeaderInterceptor(context, preferences), logging(), true)).build()

    /** The credit-line client (stilib AwanNetworkService). */
    fun stili(): Retrofit = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory()).addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE).client(client(AuthInterceptor(UserPrefs(store)), logging(), true)).build()

    /** Runs [send] and returns the last number (an OTP, a bill) the backend "texted" to [phone] (printed to its output). */
    fun textedNumber(phone: String, send: () -> Any?): String {
        val out = System.out
        val sms = ByteArrayOutputStream()
        System.setOut(PrintStream(sms, true))
        try { send() } finally { System.setOut(out) }
        return Regex("\\[SMS to $phone] \\D*(\\d+)").findAll(sms.toString()).last().groupValues[1]
    }

    /** A member registered and logged in (its token in [store]), for jobs that start at home. */
    fun member(phone: String) {
        val service = bff().create(HeaderlessNetworkService::class.java)
        val otp = textedNumber(phone) { service.sendOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION")).blockingFirst() }
        service.verifyOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION", "otpPin" to otp)).blockingFirst()
        val data = service.register(RegisterRequest(password = "rahasia1", phoneNumber = phone, name = "Toko Maju")).blockingFirst().data!!
        store.edit().putString("token", data.token).commit()
    }

    /** Gives the member of the current session a credit line, as a minimum-KYC submission with [ktpNo] to [facilityType]. */
    fun creditLine(ktpNo: String, facilityType: String = "REGULAR") = call("POST", "/min-kyc/submissions", """{"ktpNo":"$ktpNo","dateOfBirth":"1990-01-01",
        "motherName":"Siti","facilityType":"$facilityType","limit":2000000,"tenor":14,"supplierId":"SUP-001"}""")

    /**
     * A member's order of two bottles from SUP-001, placed (paid in cash, or [onCredit] from a credit
     * line the member gets first), with the member's session in the graph's preferences as the login
     * leaves it; answers the order id.
     */
    fun placedOrder(phone: String, onCredit: Boolean = false): Int {
        memberInGraph(phone)
        if (onCredit) creditLine("317123456789${phone.takeLast(4)}")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":2,"listed":true,"skuId":101,"orderId":$orderId}""")
        val schedule = if (onCredit) ""","scheduleRequest":{"scheduleType":"AWAN_TEMPO","scheduledDate":"${java.time.LocalDate.now().plusDays(1)}"}""" else ""
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"$schedule}""")
        return orderId
    }

    /** Moves the member's token to where the graph's credit-line client reads it (the encrypted main store). */
    fun tokenToGraph() {
        val token = store.getString("token", null)
        store.edit().remove("token").commit()
        app.security.EncryptedPrefsModule.provideEncryptedSharedPreferences(context, context.packageName + "-main.onb")
            .edit().putString("token", token).commit()
    }

    /**
     * Logs [phone] in through the login screen, which keeps the session where the graph's clients
     * read it, and answers the screen the login opens. The login ends the member's earlier
     * sessions, so [call] gets one of its own.
     */
    fun logIn(phone: String, password: String = "rahasia1"): android.content.Intent {
        store.edit().remove("token").commit()
        shadowOf(context as android.app.Application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val login = org.robolectric.Robolectric.buildActivity(com.teltatix.app.auth.login.LoginActivity::class.java).setup().get()
        login.inputPhoneNumber.setText(phone)
        login.inputPassword.setText(password)
        login.buttonLoginClick(login.inputPhoneNumber)
        return await { shadowOf(login).nextStartedActivity }
            .also { store.edit().putString("token", stubs.backend.LocalBackend.instance().memberToken(phone, password)).commit() }
    }

    /** Waits for the app to start [screen], passing over screens it started before. */
    fun started(screen: Class<out android.app.Activity>): android.content.Intent = await {
        generateSequence { shadowOf(context as android.app.Application).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    /** A call the app makes elsewhere in the job, sent as the member through the credit-line client. */
    fun call(method: String, path: String, body: String? = null): org.json.JSONObject {
        val request = okhttp3.Request.Builder().url("https://api.shopcredit.example/v1.0/android-bff$path")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        stili().callFactory().newCall(request).execute().use {
            val json = org.json.JSONObject(it.body!!.string())
            check(it.isSuccessful) { "$path: $json" }
            return json
        }
    }

    /**
     * Runs the main looper until [value] gives an answer. Each step runs the looper's clock on by a
     * bounded time, since a screen with an endless animation (a shimmer) always has a next frame.
     */
    fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the backend")
    }
}
