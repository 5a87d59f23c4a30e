/*
 * Reports Dortelor SDK health to analytics on a schedule. scheduleWorker registers an hourly,
 * network-bound DortelorWorker, and each of its runs calls collectEvents. collectEvents checks
 * that the SDK client is initialised and that the mixPanel feature flag is on. It then packs the
 * SDK status fields and user identifiers into one JSON object and hands it to EventTracker;
 * nothing is sent if either check fails.
 */
package com.teltatix.app.base.dortelor.collector

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.teltatix.app.event.EventTracker
import com.teltatix.app.stored.PreferencesManager
import com.dortelor.sdk.InitState
import com.dortelor.sdk.Dortelor
import featureflag.FeatureFlagConfig
import org.json.JSONObject
import com.teltatix.app.base.dortelor.DortelorLogger
import java.util.concurrent.TimeUnit

class DortelorCollectorImpl (
        private val context: Context,
        private val client: Dortelor,
        private val logger: DortelorLogger,
        private val eventTracker: EventTracker,
        private val preferences: PreferencesManager,
        private val featureFlag: FeatureFlagConfig,
): DortelorCollector {

    /**
     * The job runs at most about once an hour, and only while a network connection is available.
     */
    override fun scheduleWorker() {
        val workRequest = PeriodicWorkRequest.Builder(
            DortelorWorker::class.java, 1, TimeUnit.HOURS
        ).setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()).build()

        // The unique name combined with REPLACE means each call swaps out any existing schedule
        // instead of adding a second periodic job.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "DortelorWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
    }

    override fun collectEvents() {
        // This is logged before the init check, so the line appears even when nothing is sent.
        logger.log("Tracking started", null)
        if (client.initState != InitState.INITIALIZED) {
            return
        }

        // The flag's answer arrives in a callback; when it is false the method ends without
        // sending or logging anything more.
        featureFlag.mixPanel(null) { isEnabled ->
            if (isEnabled) {
                client.sdkStatus.apply {
                    // The unqualified names here resolve to properties of client.sdkStatus through
                    // the surrounding apply block.
                    val dortelorData = JSONObject().apply {
                        put("startStatus", detectionStatus)
                        put("canDetect", canDetect)
                        put("isRemoteEnabled", isRemoteEnabled)
                        put("isLocationPermGranted", isLocationPermGranted)
                        put(
                            "isActivityRecognitionPermGranted",
                            isActivityRecognitionPermGranted
                        )
                        put("locationSetting", locationSetting)
                        put("isAirplaneModeEnabled", isAirplaneModeEnabled)
                        put("isLocationAvailable", isLocationAvailable)
                        put("isAccelPresent", isAccelPresent)
                        put("isGyroPresent", isGyroPresent)
                        put("isGpsPresent", isGpsPresent)
                        put("isGooglePlayServicesMissing", isGooglePlayServicesMissing)

                        put(
                            "isBatteryOptimizationEnabled",
                            isBatteryOptimizationEnabled
                        )

                        put("isBatterySavingEnabled", isBatterySavingEnabled)
                        put("isBackgroundProcessingRestricted", isBackgroundProcessingRestricted)
                        put("wifiQuotaStatus", wifiQuotaStatus)
                        put("mobileQuotaStatus", mobileQuotaStatus)
                        put("diskQuotaStatus", diskQuotaStatus)
                    }
                    val googleAdId = preferences.gaId
                    val memberId = preferences.preferences.getString("keyMemberId", null)
                    val dortelorId = client.userId

                    // org.json's put removes the key when given null. A missing GA id, member id
                    // or SDK user id is therefore left out of the payload rather than sent as
                    // null.
                    dortelorData.put("gaid", googleAdId)
                    dortelorData.put("memberId", memberId)
                    dortelorData.put("dortelorUserId", dortelorId)
                    eventTracker.trackProps(dortelorData)

                    logger.log("Sent mixpanel events for dortelor", null)
                }
            }
        }
    }
}
