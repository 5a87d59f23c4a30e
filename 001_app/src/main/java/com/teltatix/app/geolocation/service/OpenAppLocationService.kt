package com.teltatix.app.geolocation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.geolocation.sync.BaseHiltService
import app.geolocation.sync.OpenAppLocationCollector
import app.geolocation.sync.OpenAppLocationErrorHandler
import app.local.dao.OpenAppLocationStore
import com.teltatix.app.R
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keeps the device's locations while the open-app registration runs: ACTION_START collects a fix
 * about every ten seconds into tblOpenAppLocation, ACTION_STOP ends the collection and the service.
 */
@AndroidEntryPoint
class OpenAppLocationService : BaseHiltService() {

    @Inject
    lateinit var geoLocationClient: GeoLocationClient

    @Inject
    lateinit var openAppLocationDao: OpenAppLocationStore

    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var collecting: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> start()
            ACTION_STOP -> {
                collecting?.cancel()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return START_STICKY
    }

    private fun start() {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_logo_teltatix_notification)
            .setContentTitle(getString(R.string.text_location_tracking))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        // A second start keeps the collection that already runs.
        if (collecting?.isActive == true) return
        val collector = OpenAppLocationCollector(this)
        val errorHandler = OpenAppLocationErrorHandler()
        collecting = serviceScope.launch {
            geoLocationClient.observeLocations(this@OpenAppLocationService)
                .catch { errorHandler(this, it) }
                .collect { collector(it) }
        }
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
        private const val CHANNEL = "Location"
        private const val NOTIFICATION_ID = 7001
    }
}
