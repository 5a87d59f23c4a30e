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
import app.geolocation.GeoLocationRepoImpl
import com.teltatix.app.geolocation.data.model.location.OpenAppLocationRequestModel
import com.teltatix.app.geolocation.data.model.location.UserContextRequestModel
import com.teltatix.app.geolocation.data.repo.api.GeoLocationService
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.room.database.LocalDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: LocalDatabase
    private val uploads = mutableListOf<List<*>>()
    private var uploadFails = false
    private var uploadMessage = "OK"

    private val service = object : GeoLocationService {
        override suspend fun saveContexts(contexts: Any): AwanResponse {
            if (uploadFails) throw java.io.IOException("offline")
            uploads += contexts as List<*>
            return AwanResponse("OK", "OK")
        }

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
        prefs.edit().putString("token", "t").putString("phoneNumber", "0812").apply()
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
        val repo = GeoLocationRepoImpl(db.locationDao(), service)
        return runBlocking { LocationWorker(context, params, client(fix), repo, preferences).doWork() }
    }

    private fun fix() = Location("gps").apply { latitude = -6.2; longitude = 106.8; accuracy = 12f; time = 0 }

    @Test
    fun aFixIsUploadedAsAUserContextAndClearedOnceSent() {
        assertEquals(ListenableWorker.Result.success(), run(fix()))

        val sent = uploads.single().single() as UserContextRequestModel
        assertEquals(-6.2, sent.lastKnownLocation.latitude, 1e-9)
        assertEquals(12.0, sent.lastKnownLocation.accuracyInMeters, 1e-9)
        assertTrue(db.locationDao().getLocations().isEmpty())
    }

    @Test
    fun aFailedUploadKeepsTheFixesForTheNextRun() {
        uploadFails = true
        assertEquals(ListenableWorker.Result.retry(), run(fix()))
        assertEquals(1, db.locationDao().getLocations().size)

        uploadFails = false
        assertEquals(ListenableWorker.Result.success(), run(null))
        assertEquals(1, uploads.single().size)
        assertTrue(db.locationDao().getLocations().isEmpty())
    }

    @Test
    fun loggedOutUsersAreNotTracked() {
        prefs.edit().clear().apply()
        assertEquals(ListenableWorker.Result.success(), run(fix()))
        assertTrue(uploads.isEmpty())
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
}
