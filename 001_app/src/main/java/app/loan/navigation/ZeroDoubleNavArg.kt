/*
 * Configures a navigation argument as a float that defaults to 0f when the route gives none.
 */
package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ZeroDoubleNavArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.FloatType
        builder.defaultValue = 0f
    }
}
