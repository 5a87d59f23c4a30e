/*
 * Runs as a callback once the app config has been read and parses the stored maintenance status
 * JSON with Gson. When maintenance is active, it starts MaintenanceActivity with the parsed title
 * and message.
 */
package app.lambdas

import android.content.Context
import android.content.Intent
import app.di.PrefsReader
import com.teltatix.app.core.common.domain.config.models.MaintenanceResponse
import com.teltatix.app.home.maintenance.MaintenanceActivity
import com.google.gson.Gson

class MaintenanceRedirect(
    val activityContext: Context,
    val config: PrefsReader,
) : Function1<Boolean, Unit> {

    override fun invoke(isAppConfigRead: Boolean) {
        // The maintenance JSON is read from the maintenanceStatus value. A null or empty value
        // skips parsing and redirects nothing.
        if (isAppConfigRead && config.maintenanceStatus?.isNotEmpty() == true) {
            // Malformed JSON makes Gson throw JsonSyntaxException, which propagates out of invoke.
            val maintenanceResponse = Gson()
                .fromJson(
                    config.maintenanceStatus,
                    MaintenanceResponse::class.java
                )
            if (maintenanceResponse.isActive) {
                val title: String = maintenanceResponse.title
                val message: String = maintenanceResponse.message
                activityContext.let {
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so the
                    // maintenance screen becomes its only activity. NEW_TASK also lets a
                    // non-Activity context start it.
                    it.startActivity(
                        Intent(it, MaintenanceActivity::class.java)
                            .putExtra("title", title)
                            .putExtra("message", message)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                    )
                }
            }
        }
    }

}
