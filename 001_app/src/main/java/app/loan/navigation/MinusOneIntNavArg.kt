/*
 * Configures a navigation argument as an integer that falls back to -1 when absent.
 */
package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object MinusOneIntNavArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = -1
    }
}
