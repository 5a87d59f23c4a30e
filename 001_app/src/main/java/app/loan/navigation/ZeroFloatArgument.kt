package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Attached to adminFee on the loan confirmation route; defaults to 0f.
 */
object ZeroFloatArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.FloatType
        builder.defaultValue = 0f
    }
}
