/*
 * Sets a deep link's URI pattern from a shared mutable reference when the builder lambda runs.
 */
package app.navigation

import androidx.navigation.NavDeepLinkDslBuilder
import kotlin.jvm.internal.Ref

class DeepLinkConfigurator(private val route: Ref.ObjectRef<String>) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        // The reference is read at invoke time, so the latest assigned route is used.
        navDeepLink.uriPattern = route.element
    }
}
