/*
 * Builds navigation deep links and route patterns from a Route's paths and argument names, and
 * starts activities that carry a Route. getDeepLinks and buildRoutePattern both add argNames as
 * query placeholders in argNames order. RouteLauncher puts the Route into an Intent as a
 * Serializable extra under "start", together with any extra pairs.
 */
package com.teltatix.app.core.ui.presentation.navigation

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils

import java.io.Serializable

import kotlin.Pair

interface Route : Serializable {
    /** Pair( uriPattern: String, hasArgs: Boolean ) **/
    val arguments: Array<Pair<String, Boolean>>
    val argNames: Array<String>
    val basePath: String

    object RouteDeepLinks {
        fun Route.getDeepLinks(): ArrayList<NavDeepLink> {
            val route = this
            val deeplinks = ArrayList<NavDeepLink>()
            // Each (path, hasArg) entry gives one deep link: with argNames [id, tab], ("detail",
            // true) becomes "detail?id={id}&tab={tab}" and ("list", false) stays "list".
            route.arguments.forEach { (path, hasArg) ->
                var pattern = path
                if (hasArg) {
                    route.argNames.forEachIndexed { index, arg ->
                        pattern += if (index == 0) "?" else "&"
                        pattern += "$arg={$arg}"
                    }
                }
                deeplinks.add(navDeepLink {
                    uriPattern = pattern
                })
            }

            return deeplinks
        }

        fun Route.buildRoutePattern(): String {
            var fullPath = basePath

            // Uses the same query form as getDeepLinks but always adds it: basePath "home" with
            // argNames [id] gives "home?id={id}", and empty argNames returns basePath unchanged.
            argNames.forEachIndexed { idx, arg ->
                val nameValue = "$arg={$arg}"
                fullPath += if (idx == 0) "?$nameValue" else "&$nameValue"
            }

            return fullPath
        }
    }

    object RouteLauncher {
        /**
         * When ActivityUtils.getTopActivity() is non-null, it replaces context both for building
         * the intent and for starting it.
         */
        fun start(cls: Class<*>, route: Route, context: ContextWrapper, vararg extras: Pair<String, *>) {
            (ActivityUtils.getTopActivity() ?: context).startActivity(
                newIntent(
                    ActivityUtils.getTopActivity() ?: context,
                    cls,
                    route,
                    *extras
                )
            )
        }

        private fun newIntent(
            context: Context,
            cls: Class<*>,
            route: Route,
            vararg extras: Pair<String, *>
        ): Intent {
            return Intent(context, cls).apply {
                // An activity started from an Application context needs a new task; this
                // assignment replaces any flags set earlier.
                if (context is Application) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                putExtra("start", route)
                // These are added after the route, so an extra keyed "start" overwrites it;
                // bundleOf throws for value types a Bundle cannot hold.
                putExtras(bundleOf(*extras))
            }
        }
    }
}
