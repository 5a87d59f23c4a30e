package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Attached to trxNumber on the loan confirmation route; defaults to an empty string.
 */
object EmptyNameArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = ""
    }
}
