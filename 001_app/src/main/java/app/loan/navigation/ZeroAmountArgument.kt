/*
 * Navigation argument builder typing a value as Float with default 0f; loan confirmation uses it
 * for totalAmount.
 */
package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ZeroAmountArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.FloatType
        builder.defaultValue = 0f
    }
}
