package app.di

import lu.LoanRepository

/**
 * Flags start false and strings start empty until something assigns them.
 */
class PrefsReader(val prefsSource: lu.LoanRepository) {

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
  private fun isFlagSet(key: String): Boolean {
    val value = prefsSource.handler.getValue(key)
    // A value whose source is 0 reads as false instead of being converted.
    return if (value.source != 0) value.asBoolean() else false
  }

  private fun getStringOrEmpty(key: String): String =
    prefsSource.getString(key).ifEmpty { "" }

  // Callback-driven access check
  fun checkAccess(onResult: (Boolean) -> Unit) {
    // Reports only whether the fetch succeeded, not what it returned.
    prefsSource.fetch().addListener { result ->
      onResult(result.isSuccessful)
    }
  }
}
