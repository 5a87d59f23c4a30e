package pos.navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.navigation.NavigableRoute
import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity

/**
 * The POS-Tempo loan graph's destinations (LoanNavGraph); PosTempoActivity receives one under the
 * "start" extra. argNames are the query arguments each route pattern declares.
 */
enum class LoanRoute(private val route: String, private vararg val argNames: String) : NavigableRoute {
    OTP("pos_tempo_otp", "trxNumber", "scheduleDate", "supplierName"),
    TENOR_SELECTION("pos_tempo_tenor_selection"),
    TENOR_CANCELLATION("pos_tempo_tenor_cancellation", "handshakeId", "orderId"),
    LOAN_CONFIRMATION("pos_tempo_loan_confirmation");

    override fun getRoute(): String = route
    override fun getExtras(): Array<Pair<String, Boolean>>? = null
    override fun getArgNames(): Array<String> = arrayOf(*argNames)

    /** One deep link per (uriPattern, hasArgs) extra, with the arguments appended when hasArgs. */
    fun deepLinks(): List<NavDeepLink> = getExtras().orEmpty().map { (path, hasArgs) ->
        val pattern = if (hasArgs) path + NavigableRoute.RouteBuilder.buildRoute(this).removePrefix(route) else path
        navDeepLink { uriPattern = pattern }
    }

    /** Example: OTP with ("trxNumber" to "T1") gives "pos_tempo_otp?trxNumber=T1". */
    fun routeWithArgs(vararg args: Pair<String, Any?>): String =
        route + args.joinToString("&", prefix = if (args.isEmpty()) "" else "?") { (name, value) -> "$name=$value" }

    /** Opens PosTempoActivity at this route, with the given extras. */
    fun createIntent(context: Context, vararg extras: Pair<String, Any?>): Intent =
        Intent(context, PosTempoActivity::class.java)
            .putExtra("start", this)
            .putExtras(bundleOf(*extras))
}
