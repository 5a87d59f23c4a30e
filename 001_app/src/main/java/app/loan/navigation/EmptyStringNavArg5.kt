/*
 * Applies string type and an empty default value to the navigation argument builder it receives.
 */
package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object EmptyStringNavArg5 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = ""
    }
}
