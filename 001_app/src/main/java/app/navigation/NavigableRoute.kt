/*
 * Defines serializable route descriptors and two helpers. One launches an activity that carries
 * the route in the "start" extra plus any caller extras. The other expands a route into a query
 * template of its argument names.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import java.io.Serializable

interface NavigableRoute : Serializable {
    fun getRoute(): String
    fun getExtras(): Array<Pair<String, Boolean>>?
    fun getArgNames(): Array<String>

    object RouteLauncher {
        fun launch(
            activity: Class<*>,
            route: NavigableRoute,
            context: Context,
            vararg extras: Pair<String, Any?>
        ) {
            // Prefer the top activity; with none, the given context both builds and starts the
            // intent.
            val launchContext = ActivityUtils.getTopActivity() ?: context
            val extraArray = extras.copyOf()

            val appContext = ActivityUtils.getTopActivity()
            val targetContext = appContext ?: context

            val intent = Intent(targetContext, activity).apply {
                // An application context cannot start an activity in an existing task, so a new
                // task is requested; an activity context keeps the current task.
                if (targetContext is Application) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra("start", route)
                // bundleOf throws for value types a Bundle cannot hold, so extras must be
                // Bundle-compatible.
                putExtras(bundleOf(*extraArray))
            }

            launchContext.startActivity(intent)
        }
    }

    object RouteBuilder {
        fun buildRoute(template: NavigableRoute): String {
            var route = template.getRoute()
            var argIndex = 0

            // For route "detail" with args ["id","type"], the result is
            // "detail?id={id}&type={type}"; with no args, the route is returned unchanged.
            for (argName in template.getArgNames()) {
                val delimiter = if (argIndex == 0) "?" else "&"
                route = "$route$delimiter$argName={$argName}"
                argIndex++
            }

            return route
        }
    }
}
