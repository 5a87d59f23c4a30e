/*
 * Starts the Hilt-injected application and hands WorkManager a configuration using the injected
 * worker factory. It wraps the base context with an Indonesian locale. onCreate starts loading
 * secrets in the background, plants the log tree, replaces the VM policy and requests the
 * messaging token. It then starts monitoring only when the feature flag reports it enabled, and
 * finally fetches the advertising id on the IO scheduler.
 */
package com.teltatix.app.base

import advertising2.AdIdErrorLogger
import advertising2.AdvertisingIdRunnable
import advertising2.AnalyticsDeps
import advertising2.FunctionConsumer
import android.content.Context
import android.os.StrictMode
import androidx.work.Configuration
import com.teltatix.app.vault.SecretInterfaces
import com.google.firebase.messaging.FirebaseMessaging
import app.di20.AwanApplicationBase
import dagger.hilt.android.HiltAndroidApp
import featureflag.FeatureFlagConfig
import app.logging.SilentLogTree
import monitoring.MonitoringInitializer
import app.secrets.SecretLibLoader
import androidx.hilt.work.HiltWorkerFactory
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import timber.log.Timber
import tracing.TracingConfig
import app.lambdas.LocaleContextWrapper
import java.util.concurrent.Executors
import javax.inject.Inject

@HiltAndroidApp
class AwanApplication : AwanApplicationBase(), Configuration.Provider {

  @Inject
  lateinit var workerFactory: HiltWorkerFactory

  @Inject
  lateinit var secretInterfaces: SecretInterfaces

  @Inject
  lateinit var featureFlag: FeatureFlagConfig

  @Inject
  internal lateinit var analyticManager: AnalyticsDeps

  /**
   * Workers created by WorkManager go through HiltWorkerFactory, so they can receive injected
   * dependencies.
   */
  override fun getWorkManagerConfiguration(): Configuration =
    Configuration.Builder().setWorkerFactory(workerFactory).build()

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(LocaleContextWrapper(base).applyIndonesianLocale())
  }

  override fun onCreate() {
    super.onCreate()
    // Fails fast when the secrets were not injected.
    secretInterfaces
    // Runs in a new IO scope and is not awaited, so onCreate continues before loading finishes.
    CoroutineScope(Dispatchers.IO).launch { SecretLibLoader(this).load() }

    // Registers the app's log tree with the shared logger.
    Timber.plant(SilentLogTree())

    // A builder with no detections set replaces any earlier VM policy.
    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    // A failure getting the messaging instance or token is only printed and never stops startup.
    runCatching {
      val instance = FirebaseMessaging.getInstance()
      instance.token
    }.onFailure { tr ->
      tr.printStackTrace()
    }
    ErrorReporter.getInstance().log("Application: onCreate")
    // The callback may run at any time. Monitoring is initialized on its own single-thread
    // executor, so the callback thread does not wait for it.
    featureFlag.datadog(null) { isEnabled: Boolean ->
      if (isEnabled) {
        ErrorReporter.getInstance().log("Application: DataDog initialized")
        val initializer = MonitoringInitializer(this@AwanApplication)
        val config = TracingConfig()
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { initializer.initialize(config) }
      }
    }
    LinkedHashSet<Any>()
    val manager = analyticManager
    val completable: Completable = Completable.fromAction(AdvertisingIdRunnable(manager)).subscribeOn(Schedulers.io())
    // Errors go to AdIdErrorLogger, and the subscription is not kept for disposal.
    completable.subscribe({}, FunctionConsumer(AdIdErrorLogger))
  }

}
