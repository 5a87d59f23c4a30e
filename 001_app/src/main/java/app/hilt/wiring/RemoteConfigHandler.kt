package app.hilt.wiring

class RemoteConfigHandler(
    private val activity: com.teltatix.app.home.HomeActivity
) : (Boolean) -> Unit {
    /**
     * completed is ignored. Each remote value is copied into preferences only when present.
     */
    override fun invoke(completed: Boolean) {
        val remoteConfig = activity.remoteConfig
        if (remoteConfig.userEmail != "" && remoteConfig.userEmail.isNotEmpty()) {
            activity.preferences.preferences.edit()
                .putString("formId", remoteConfig.userEmail).apply()
        }
        // Only true is stored; false leaves any earlier stored value in place.
        if (remoteConfig.biometricEnabled!!) {
            activity.preferences.preferences.edit()
                .putBoolean(
                    "scrapingDataStatusRemoteConfigs",
                    remoteConfig.biometricEnabled ?: false
                ).apply()
        }
        // The string must be a decimal integer, e.g. "3" is stored as 3; toInt throws on anything
        // else.
        if (remoteConfig.storeName != "" && remoteConfig.storeName.isNotEmpty()) {
            activity.preferences.preferences.edit().putInt(
                "totalNotification",
                remoteConfig.storeName.toInt()
            ).apply()
        }
        if (remoteConfig.userPhone != "" && remoteConfig.userPhone.isNotEmpty()) {
            activity.preferences.preferences.edit().putInt(
                "timesRepeatNotif",
                remoteConfig.userPhone.toInt()
            ).apply()
        }
    }
}
