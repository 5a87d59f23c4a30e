package com.teltatix.app.geolocation.worker

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.callbacks.HeaderInterceptor
import app.geolocation.GeoLocationRepoImpl
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.teltatix.app.geolocation.data.model.location.OpenAppLocationRequestModel
import com.teltatix.app.geolocation.data.repo.api.GeoLocationService
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.room.database.LocalDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// The JDK's TLS for the client: a Conscrypt client gets no handshake through the JDK's HTTPS server.
@ConscryptMode(ConscryptMode.Mode.OFF)
class LocationWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: LocalDatabase
    private var uploadMessage = "OK"

    /** The app's servers, as the graph's Retrofit reaches them: token header, coroutine adapter, Gson. */
    private val backend by lazy {
        Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl("https://gateway.shop.example/v1.0/android-bff/")
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, preferences)).build())
            .build().create(GeoLocationService::class.java)
    }

    private val service = object : GeoLocationService {
        override suspend fun saveContexts(contexts: Any): AwanResponse = throw UnsupportedOperationException()

        override fun uploadOpenAppLocation(request: OpenAppLocationRequestModel): Deferred<AwanResponse> =
            CompletableDeferred(AwanResponse("OK", uploadMessage))
    }

    private fun client(fix: Location?) = object : GeoLocationClient {
        override suspend fun awaitLocation(interval: Long, priority: Int) = fix
        override fun observeLocations(context: Context): Flow<Location> = emptyFlow()
    }

    private val prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE)
    private val preferences = AppPreferences(prefs, context.getSharedPreferences("second", Context.MODE_PRIVATE))

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()
        n++
        prefs.edit().putString("token", LocalBackend.instance().memberToken(PHONE, "secret1"))
            .putString("phoneNumber", PHONE).apply()
    }

    @After
    fun close() = db.close()

    private fun run(fix: Location?): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        val repo = GeoLocationRepoImpl(db.locationDao(), backend)
        return runBlocking { LocationWorker(context, params, client(fix), repo, preferences).doWork() }
    }

    private fun fix() = Location("gps").apply { latitude = -6.2; longitude = 106.8; accuracy = 12f; time = 0 }

    @Test
    fun aFixIsUploadedAsAUserContextAndClearedOnceSent() {
        assertEquals(ListenableWorker.Result.success(), run(fix()))

        val sent = Gson().toJsonTree(LocalBackend.instance().userContextsOf(PHONE).single()).asJsonObject
        assertEquals(-6.2, sent["lastKnownLocation"].asJsonObject["latitude"].asDouble, 1e-9)
        assertEquals(12.0, sent["lastKnownLocation"].asJsonObject["accuracyInMeters"].asDouble, 1e-9)
        assertTrue(db.locationDao().getLocations().isEmpty())
    }

    @Test
    fun aFailedUploadKeepsTheFixesForTheNextRun() {
        val token = prefs.getString("token", null)
        prefs.edit().putString("token", "ended-session").apply()
        assertEquals(ListenableWorker.Result.retry(), run(fix()))
        assertEquals(1, db.locationDao().getLocations().size)

        prefs.edit().putString("token", token).apply()
        assertEquals(ListenableWorker.Result.success(), run(null))
        assertEquals(1, LocalBackend.instance().userContextsOf(PHONE).size)
        assertTrue(db.locationDao().getLocations().isEmpty())
    }

    @Test
    fun loggedOutUsersAreNotTracked() {
        prefs.edit().clear().apply()
        assertEquals(ListenableWorker.Result.success(), run(fix()))
        assertTrue(LocalBackend.instance().userContextsOf(PHONE).isEmpty())
        assertTrue(db.locationDao().getLocations().isEmpty())
    }

    @Test
    fun openAppLocationsCountAsUploadedOnlyOnAnOkMessage() {
        val repo = GeoLocationRepoImpl(db.locationDao(), service)
        val request = OpenAppLocationRequestModel("3171", emptyList())
        assertTrue(runBlocking { repo.uploadOpenAppLocation(request) })
        uploadMessage = "FAILED"
        assertFalse(runBlocking { repo.uploadOpenAppLocation(request) })
    }

    companion object {
        private var n = 0
        private val PHONE get() = "08120000$n"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }
}
