/*
 * Copies remote config values from the home activity into shared preferences when invoked as a
 * completion callback. Each value is written with its own edit and apply.
 */
package app.hilt.wiring

class RemoteConfigHandler(
    private val activity: com.teltatix.app.home.HomeActivity
) : (Boolean) -> Unit {
    /**
     * completed is ignored. Each remote value is copied into preferences only when present.
     */
    override fun invoke(completed: Boolean) {
        val remoteConfig = activity.remoteConfig
        if (remoteConfig.formId != "" && remoteConfig.formId.isNotEmpty()) {
            activity.preferences.preferences.edit()
                .putString("formId", remoteConfig.formId).apply()
        }
        // A null scrapingStatus throws here. When it is false the stored flag is left unchanged,
        // so only true is ever written.
        if (remoteConfig.scrapingStatus!!) {
            activity.preferences.preferences.edit()
                .putBoolean(
                    "scrapingDataStatusRemoteConfigs",
                    remoteConfig.scrapingStatus ?: false
                ).apply()
        }
        // toInt throws NumberFormatException on non-numeric text; for example, "3" stores 3 under
        // totalNotification.
        if (remoteConfig.totalNotification != "" && remoteConfig.totalNotification.isNotEmpty()) {
            activity.preferences.preferences.edit().putInt(
                "totalNotification",
                remoteConfig.totalNotification.toInt()
            ).apply()
        }
        // The interval value is stored under the key timesRepeatNotif, not under a name matching
        // the config field.
        if (remoteConfig.intervalNotification != "" && remoteConfig.intervalNotification.isNotEmpty()) {
            activity.preferences.preferences.edit().putInt(
                "timesRepeatNotif",
                remoteConfig.intervalNotification.toInt()
            ).apply()
        }
    }
}
