package app.loan.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loan.confirmation.LoanConfirmationContent
import app.navigation.NavigableRoute
import f0.f1_2
import m4.c0_2
import m4.g0_2
import m4.j_2
import pos.navigation.LoanRoute

/**
 * Stateless defaults that let callers omit any callback; invoking them does nothing.
 */
object NoOpAction : () -> Unit { override fun invoke() {} }
object NoOpCallback : () -> Unit { override fun invoke() {} }
object IgnoreStringAction : (String) -> Unit { override fun invoke(arg: String) {} }
object IgnoreOrderCallback : (Boolean, String, String, String) -> Unit { override fun invoke(flag: Boolean, orderId: String, supplierName: String, scheduleDate: String) {} }

/**
 * Five identical builders, each passing an empty string; each is attached to one route argument,
 * so editing one changes only that argument.
 */
object EmptyStringNavArg : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.k
        builder.a("")
    }
}

object EmptyStringNavArg2 : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.k
        builder.a("")
    }
}

object EmptyStringNavArg3 : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.k
        builder.a("")
    }
}

object EmptyStringNavArg4 : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.k
        builder.a("")
    }
}

object EmptyStringNavArg5 : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.k
        builder.a("")
    }
}

/**
 * Attached to transactionAmount on the loan confirmation route; passes 0.0 to the builder.
 */
object ZeroDoubleNavArg : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.h
        builder.a(0.0)
    }
}

/**
 * Attached to orderId on the tenor cancellation route; passes -1 to the builder.
 */
object MinusOneIntNavArg : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.b
        builder.a(-1)
    }
}

/**
 * Starts at the OTP route unless startDestination is given, so every route reachable from here
 * must be declared below.
 */
@Composable
fun LoanNavGraph(
    label: String,
    timeout: Long,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    navController: c0_2 = f1_2.n(),
    startDestination: String = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.OTP),
    onDismiss: () -> Unit = NoOpAction,
    onClick: () -> Unit = NoOpCallback,
    onPhoneNumberChange: (String) -> Unit = IgnoreStringAction,
    onSubmit: (Boolean, String, String, String) -> Unit = IgnoreOrderCallback
) {
    o4.q.a(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {

        // Tenor selection declares no route arguments and is reached by route or deep link alone.
        ah.r2_2.f(
            this,
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.TENOR_SELECTION),
            deepLinks = LoanRoute.TENOR_SELECTION.deepLinks(),
            content = {
                LoanDetailCard(
                    label = label,
                    onClick = onDismiss,
                    config = navController,
                    timeout = timeout,
                )
            }
        )

        // These argument names must match the keys TenorCancellationNavigation passes to
        // routeWithArgs.
        ah.r2_2.f(
            this,
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.TENOR_CANCELLATION),
            arguments = c1.x_2.w(
                ak.r.c("handshakeId", EmptyStringNavArg),
                ak.r.c("orderId", MinusOneIntNavArg),
            ),
            deepLinks = LoanRoute.TENOR_CANCELLATION.deepLinks()
        ) {
            TextActionSection(
                text = label,
                onClick = onClick,
                onDismiss = onDismiss
            )
        }

        // Placeholders in this query string must match the argument names below and the keys
        // LoanConfirmationDeepLink appends.
        ah.r2_2.f(
            this,
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.LOAN_CONFIRMATION) +
                    "?supplierName={supplierName}" +
                    "&transactionDateText={transactionDateText}" +
                    "&dueDateText={dueDateText}" +
                    "&transactionAmount={transactionAmount}" +
                    "&adminFee={adminFee}" +
                    "&totalAmount={totalAmount}" +
                    "&loanDocumentUrl={loanDocumentUrl}" +
                    "&loanApplicationNumber={loanApplicationNumber}" +
                    "&trxNumber={trxNumber}",
            arguments = c1.x_2.w(
                ak.r.c("supplierName", EmptyStringNavArg2),
                ak.r.c("loanDocumentUrl", EmptyStringNavArg3),
                ak.r.c("transactionDateText", EmptyStringNavArg4),
                ak.r.c("dueDateText", EmptyStringNavArg5),
                ak.r.c("transactionAmount", ZeroDoubleNavArg),
                ak.r.c("adminFee", ZeroFloatArgument),
                ak.r.c("totalAmount", ZeroAmountArgument),
                ak.r.c("loanApplicationNumber", EmptyTextArgument),
                ak.r.c("trxNumber", EmptyNameArgument),
            ),
            deepLinks = LoanRoute.LOAN_CONFIRMATION.deepLinks()
        ) { backStackEntry ->
            val args = backStackEntry.y ?: return@f
            // Built fresh from Modifier, so the graph's modifier parameter does not reach this
            // screen.
            val screenModifier = androidx.compose.foundation.layout.e_2.b(Modifier)
            
            // Missing string arguments become empty strings; contactPhone comes from the graph
            // parameter, not the route.
            LoanConfirmationContent(
                modifier = screenModifier,
                supplierName = args.getString("supplierName") ?: "",
                transactionDateText = args.getString("transactionDateText") ?: "",
                dueDateText = args.getString("dueDateText") ?: "",
                transactionAmount = args.getFloat("transactionAmount"),
                adminFee = args.getFloat("adminFee"),
                totalAmount = args.getFloat("totalAmount"),
                loanDocumentUrl = args.getString("loanDocumentUrl") ?: "",
                contactPhone = phoneNumber,
                onDismissClick = { navController.k() },
                onPhoneNumberChange = onPhoneNumberChange,
                onInformationClick = {
                    val trxNumber = args.getString("trxNumber") ?: ""
                    val supplierName = args.getString("supplierName") ?: ""
                    val transactionDateText = args.getString("transactionDateText") ?: ""
                    
                    m4.n_2.j(navController, LoanRoute.OTP.routeWithArgs(
                        Pair("trxNumber", trxNumber),
                        Pair("scheduleDate", transactionDateText),
                        Pair("supplierName", supplierName),
                    ))
                }
            )
        }

        // OTP is also the default start; the confirmation screen fills it with trxNumber,
        // transactionDateText as scheduleDate, and supplierName.
        ah.r2_2.f(
            this,
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.OTP),
            arguments = c1.x_2.w(
                ak.r.c("trxNumber", EmptyDateArgument),
                ak.r.c("scheduleDate", EmptyUrlArgument),
                ak.r.c("supplierName", EmptyNumberArgument),
            ),
            deepLinks = LoanRoute.OTP.deepLinks()
        ) {
            // Route arguments are not read here; the dialog gets only the phone number as prefix
            // plus the callbacks.
            TrxNumberDialog(
                onDismiss = onDismiss,
                onSubmit = onSubmit,
                prefix = phoneNumber
            )
        }
    }
}
