package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.CompletableCallback

/**
 * Flags start false and strings start empty until something assigns them.
 */
class PrefsReader(val prefsSource: FirebaseRemoteConfig) {

  // Boolean flags
  var biometricEnabled: Boolean = false
  var autoLogin: Boolean = false
  var rememberMe: Boolean = false
  var notificationsEnabled: Boolean = false

  // String values with default to empty
  var token: String = ""
  var deviceId: String = ""
  var locale: String = ""
  var userName: String = ""
  var userEmail: String = ""
  var userPhone: String = ""
  var storeName: String = ""
  var storeAddress: String = ""
  var storeCode: String = ""

  // Utility functions
  fun isFlagSet(key: String): Boolean {
    val value = prefsSource.getValue(key)
    // A value whose source is 0 reads as false instead of being converted.
    return if (value.source != 0) value.asBoolean() else false
  }

  fun getStringOrEmpty(key: String): String =
    prefsSource.getString(key).ifEmpty { "" }

  // Callback-driven access check
  fun checkAccess(onResult: (Boolean) -> Unit) {
    // The callback copies the fetched values onto the fields above, then reports.
    prefsSource.fetchAndActivate().addOnCompleteListener(CompletableCallback(this, onResult))
  }
}
