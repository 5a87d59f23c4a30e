/*
 * Declares the Compose navigation graph for the loan flow, with tenor selection, tenor
 * cancellation, loan confirmation and OTP destinations, each also reachable through its LoanRoute
 * deep links. The graph parameters (handshake id, order id and phone number) are captured by the
 * destinations. The outside callbacks for back, finish, opening a link and opening an order
 * default to no-op objects. Confirming a loan hands trxNumber, the supplier name and the
 * transaction date to the OTP route through navigate.
 */
package app.loan.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loan.confirmation.LoanConfirmationContent
import app.navigation.NavigableRoute
import androidx.compose.foundation.layout.fillMaxSize
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import pos.navigation.LoanRoute

/**
 * These no-op objects are the defaults for backDispatcher and finishAction, so an embedding screen
 * that omits either gets no reaction to back or finish.
 */
object NoOpAction : () -> Unit { override fun invoke() {} }
object NoOpCallback : () -> Unit { override fun invoke() {} }
object IgnoreStringAction : (String) -> Unit { override fun invoke(arg: String) {} }
/**
 * This is the default for openOrderAction, which reaches TrxNumberDialog as onSubmit; with this
 * default, submitted values are dropped.
 */
object IgnoreOrderCallback : (Boolean, String, String, String) -> Unit { override fun invoke(flag: Boolean, orderId: String, supplierName: String, scheduleDate: String) {} }

/**
 * The startDestination must equal one of the four route patterns below; its default is the bare
 * OTP pattern, which works because every OTP argument has a default. The rememberNavController
 * default keeps the same controller across recompositions.
 */
@Composable
fun LoanNavGraph(
    handShakeId: String?,
    orderId: Long,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.OTP),
    backDispatcher: () -> Unit = NoOpAction,
    finishAction: () -> Unit = NoOpCallback,
    openWebAction: (String) -> Unit = IgnoreStringAction,
    openOrderAction: (Boolean, String, String, String) -> Unit = IgnoreOrderCallback
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {

        // Tenor selection declares no arguments. LoanDetailCard gets the handshake id, order id,
        // back action and controller when built, then is invoked with the back-stack entry.
        composable(
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.TENOR_SELECTION),
            deepLinks = LoanRoute.TENOR_SELECTION.deepLinks(),
        ) {
            LoanDetailCard(
                handshakeId = handShakeId,
                onBack = backDispatcher,
                navController = navController,
                orderId = orderId,
            )(it)
        }

        // The argument names handshakeId and orderId match the pairs TenorCancellationNavigation
        // sends. The screen itself only receives the finish and back actions.
        composable(
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.TENOR_CANCELLATION),
            arguments = listOf(
                navArgument("handshakeId", EmptyStringNavArg),
                navArgument("orderId", MinusOneIntNavArg),
            ),
            deepLinks = LoanRoute.TENOR_CANCELLATION.deepLinks()
        ) {
            TextActionSection(
                onGoToHome = finishAction,
                onBack = backDispatcher
            )(it)
        }

        // Every value sits in the query part, so any of the nine may be missing and then falls
        // back to its builder's default. LoanConfirmationDeepLink fills these same names, with
        // strings encoded and numbers raw. The amounts are read with getFloat, so adminFee and
        // totalAmount use float builders defaulting to 0f; for example, a link without adminFee
        // shows a fee of 0.0.
        composable(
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
            arguments = listOf(
                navArgument("supplierName", EmptyStringNavArg2),
                navArgument("loanDocumentUrl", EmptyStringNavArg3),
                navArgument("transactionDateText", EmptyStringNavArg4),
                navArgument("dueDateText", EmptyStringNavArg5),
                navArgument("transactionAmount", ZeroDoubleNavArg),
                navArgument("adminFee", ZeroFloatArgument),
                navArgument("totalAmount", ZeroAmountArgument),
                navArgument("loanApplicationNumber", EmptyTextArgument),
                navArgument("trxNumber", EmptyNameArgument),
            ),
            deepLinks = LoanRoute.LOAN_CONFIRMATION.deepLinks()
        ) { backStackEntry ->
            val args = backStackEntry.arguments ?: return@composable
            // The destination draws nothing if the entry has no arguments bundle. This uses a
            // fresh Modifier rather than the graph's modifier, so the screen always fills the
            // space. onConfirm reads the same bundle at click time and sends transactionDateText
            // as the OTP scheduleDate.
            val screenModifier = Modifier.fillMaxSize()
            
            // Missing string arguments become empty strings; the phone number comes from the graph
            // parameter, not the route.
            LoanConfirmationContent(
                modifier = screenModifier,
                shopName = args.getString("supplierName") ?: "",
                shoppingDate = args.getString("transactionDateText") ?: "",
                dueDate = args.getString("dueDateText") ?: "",
                totalMerchantLoan = args.getFloat("transactionAmount"),
                adminFee = args.getFloat("adminFee"),
                totalLoan = args.getFloat("totalAmount"),
                agreementUrl = args.getString("loanDocumentUrl") ?: "",
                phoneNumber = phoneNumber,
                onBack = { navController.popBackStack() },
                onItemSelected = openWebAction,
                onConfirm = {
                    val trxNumber = args.getString("trxNumber") ?: ""
                    val supplierName = args.getString("supplierName") ?: ""
                    val transactionDateText = args.getString("transactionDateText") ?: ""
                    
                    navController.navigate(LoanRoute.OTP.routeWithArgs(
                        Pair("trxNumber", trxNumber),
                        Pair("scheduleDate", transactionDateText),
                        Pair("supplierName", supplierName),
                    ))
                }
            )
        }

        // OTP declares trxNumber, scheduleDate and supplierName with empty-string defaults, so
        // opening it as the start destination without values still matches. Confirmation supplies
        // all three through routeWithArgs.
        composable(
            route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.OTP),
            arguments = listOf(
                navArgument("trxNumber", EmptyDateArgument),
                navArgument("scheduleDate", EmptyUrlArgument),
                navArgument("supplierName", EmptyNumberArgument),
            ),
            deepLinks = LoanRoute.OTP.deepLinks()
        ) {
            // The dialog reads trxNumber from the entry's arguments and gets the phone number plus
            // the callbacks.
            TrxNumberDialog(
                onDismiss = backDispatcher,
                onSubmit = openOrderAction,
                phoneNumber = phoneNumber
            )(it)
        }
    }
}
