package app.loan.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Attached to the OTP route's scheduleDate argument; defaults to an empty string.
 */
object EmptyUrlArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = ""
    }
}
