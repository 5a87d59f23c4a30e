package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.CompletableCallback

/**
 * Flags start false and strings start empty until something assigns them.
 */
class PrefsReader(val remoteConfig: FirebaseRemoteConfig) {

  // Boolean flags
  var scrapingStatus: Boolean = false
  var awanTempoActivationEntryPoint: Boolean = false
  var hasSalesExperimentEnded: Boolean = false
  var awanTempoAbExperimentRunning: Boolean = false

  // String values with default to empty
  var eligiblePayjoy: String = ""
  var csBridabexPhoneNumber: String = ""
  var csWhatsappNumber: String = ""
  var maintenanceStatus: String = ""
  var formId: String = ""
  var intervalNotification: String = ""
  var totalNotification: String = ""
  var csAwantokoPhoneNumber: String = ""
  var affiliateSupportPhoneNumber: String = ""

  // Utility functions
  fun isFlagSet(key: String): Boolean {
    val value = remoteConfig.getValue(key)
    // A value whose source is 0 reads as false instead of being converted.
    return if (value.source != 0) value.asBoolean() else false
  }

  fun getStringOrEmpty(key: String): String =
    remoteConfig.getString(key).ifEmpty { "" }

  // Callback-driven access check
  fun checkAccess(onResult: (Boolean) -> Unit) {
    // The callback copies the fetched values onto the fields above, then reports.
    remoteConfig.fetchAndActivate().addOnCompleteListener(CompletableCallback(this, onResult))
  }
}
