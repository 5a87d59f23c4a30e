/*
 * Hosts the PosTempo flow as a Compose navigation graph with four destinations: tenor selection,
 * tenor cancellation, loan confirmation and OTP. It starts at the OTP pattern unless the caller
 * passes another start route. Data moves forward through route arguments: the tenor screen packs
 * its fetched loan recap into loan confirmation's query string, and confirming there forwards the
 * transaction number, date and supplier to OTP. Values that stay the same across screens, such as
 * the phone number, order id, handshake id and analytics, come straight from the host's
 * parameters. Exit, home, web view and OTP outcome events go back to the caller through callbacks.
 */
package com.teltatix.app.postempo.presentation.navigation

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.teltatix.app.postempo.presentation.screen.loan.LoanConfirmationScreen
import com.teltatix.app.postempo.presentation.screen.otp.posTempoOtpRoute
import com.teltatix.app.postempo.presentation.screen.tenor.TenorSelectionScreen
import com.teltatix.app.postempo.presentation.screen.tenor.cancellation.TenorCancellationReasonScreen
import analytics.Analytics

/**
 * A null handshake id becomes an empty string wherever a screen needs it. orderId reaches only the
 * cancellation path, while phoneNumber reaches only loan confirmation and OTP. Every callback
 * defaults to a no-op and analytics defaults to null, so a caller can pass just the three required
 * values.
 */
@Composable
fun PosTempoNavHost(
    handShakeTransactionId: String?,
    orderId: Int,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = PosTempoRoute.OTP.buildRoutePattern(),
    onBackPressed: () -> Unit = {},
    onGoToHome: () -> Unit = {},
    onShowWebView: (String) -> Unit = {},
    onOtpResult: (isSuccess: Boolean, orderId: String, supplierName: String, scheduleDate: String) -> Unit = { _, _, _, _ -> },
    analytics: Analytics? = null,
) {
    // startDestination must equal one of the route patterns registered below; the default matches
    // the OTP destination's pattern.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        composable(
            route = PosTempoRoute.TENOR_SELECTION.buildRoutePattern(),
            deepLinks = PosTempoRoute.TENOR_SELECTION.getDeepLinks(),
        ) {
            // Navigation happens only when a recap is present. If data.data or its
            // transactionRecap is null, onLoanFetched does nothing and the user stays on this
            // screen.
            TenorSelectionScreen(
                modifier = Modifier.fillMaxSize(),
                analytics = analytics,
                handshakeId = handShakeTransactionId ?: "",
                onBackPressed = onBackPressed,
                onLoanFetched = { data ->
                    data.data?.transactionRecap?.let { transaction ->
                        // Each text is encoded, a missing one as "", so a date's '+' offset, an '&' or a
                        // '%' survives URL decoding and nothing arrives as "null"
                        navController.navigate(
                            route = PosTempoRoute.LOAN_CONFIRMATION.buildRoutePattern() +
                                    "?supplierName=${Uri.encode(data.data?.supplierName ?: "")}" +
                                    "&transactionDateText=${Uri.encode(transaction.trxDate ?: "")}" +
                                    "&dueDateText=${Uri.encode(transaction.dueDate ?: "")}" +
                                    "&transactionAmount=${transaction.trxAmount}" +
                                    "&adminFee=${transaction.adminFee}" +
                                    "&totalAmount=${transaction.totalAmount}" +
                                    "&loanDocumentUrl=${Uri.encode(transaction.loanDocumentUrl ?: "")}" +
                                    "&loanApplicationNumber=${Uri.encode(data.data?.loanApplicationNumber ?: "")}" +
                                    "&trxNumber=${Uri.encode(data.data?.trxNumber ?: "")}"
                        )
                    }
                },
                onCancelTenor = {
                    navController.navigate(
                        PosTempoRoute.TENOR_CANCELLATION.buildRoute(
                            "orderId" to orderId,
                            "handshakeId" to (handShakeTransactionId ?: "")
                        )
                    )
                },
            )
        }

        composable(
            route = PosTempoRoute.TENOR_CANCELLATION.buildRoutePattern(),
            arguments = listOf(
                navArgument("handshakeId") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("orderId") {
                    type = NavType.IntType
                    defaultValue = -1
                },
            ),
            deepLinks = PosTempoRoute.TENOR_CANCELLATION.getDeepLinks(),
        ) {
            // The screen takes orderId and the handshake id from the host's parameters, not from
            // this entry's arguments. A deep link carrying other values therefore still shows the
            // host's values.
            TenorCancellationReasonScreen(
                orderId = orderId,
                handshakeId = handShakeTransactionId ?: "",
                onGoToHome = { onGoToHome() },
                onBackPressed = onBackPressed,
            )
        }

        // This query template has to list the same names that onLoanFetched appends. A name
        // missing here is not parsed, and the screen gets that argument's default. The three
        // amounts are declared as floats, so the text interpolated for them must be something a
        // Float parse accepts, such as 150000.0.
        composable(
            route = PosTempoRoute.LOAN_CONFIRMATION.buildRoutePattern() +
                    "?supplierName={supplierName}&transactionDateText={transactionDateText}&dueDateText={dueDateText}&transactionAmount={transactionAmount}&adminFee={adminFee}&totalAmount={totalAmount}&loanDocumentUrl={loanDocumentUrl}&loanApplicationNumber={loanApplicationNumber}&trxNumber={trxNumber}",
            arguments = listOf(
                navArgument("supplierName") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("loanDocumentUrl") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("transactionDateText") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("dueDateText") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("transactionAmount") {
                    // If the query omits an amount, the screen receives 0f for it, not an error.
                    type = NavType.FloatType
                    defaultValue = 0f
                },
                navArgument("adminFee") {
                    type = NavType.FloatType
                    defaultValue = 0f
                },
                navArgument("totalAmount") {
                    type = NavType.FloatType
                    defaultValue = 0f
                },
                navArgument("loanApplicationNumber") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("trxNumber") {
                    type = NavType.StringType
                    defaultValue = ""
                },
            ),
            deepLinks = PosTempoRoute.LOAN_CONFIRMATION.getDeepLinks(),
        ) {
            // If the back stack entry has no arguments bundle, nothing is drawn for this
            // destination. On confirm, the transaction date text is forwarded to OTP under the
            // name scheduleDate, together with the trxNumber and supplierName read from this same
            // bundle.
            it.arguments?.let { arguments ->
                LoanConfirmationScreen(
                    modifier = Modifier.fillMaxSize(),
                    analytics = analytics,
                    supplierName = arguments.getString("supplierName")
                        ?: "",
                    transactionDateText = arguments.getString("transactionDateText")
                        ?: "",
                    dueDateText = arguments.getString("dueDateText")
                        ?: "",
                    transactionAmount = arguments.getFloat("transactionAmount"),
                    adminFee = arguments.getFloat("adminFee"),
                    totalAmount = arguments.getFloat("totalAmount"),
                    loanDocumentUrl = arguments.getString("loanDocumentUrl")
                        ?: "",
                    phoneNumber = phoneNumber,
                    onClose = {
                        if (navController.backQueue.isNotEmpty()) {
                            // The first call pops the current destination itself, and a second pop
                            // follows only if that one reports success. Closing therefore skips
                            // the screen underneath as well. For example, with a stack of tenor
                            // selection then loan confirmation, both entries are removed.
                            val popped = navController.popBackStack(
                                destinationId = navController.currentDestination!!.id,
                                inclusive = true,
                                saveState = false,
                            )
                            if (popped) navController.popBackStack()
                        }
                    },
                    onShowWebView = onShowWebView,
                    onConfirm = {
                        navController.navigate(
                            PosTempoRoute.OTP.buildRoute(
                                "trxNumber" to (arguments.getString("trxNumber") ?: ""),
                                "scheduleDate" to (arguments.getString("transactionDateText") ?: ""),
                                "supplierName" to (arguments.getString("supplierName") ?: ""),
                            )
                        )
                    }
                )
            }
        }

        composable(
            route = PosTempoRoute.OTP.buildRoutePattern(),
            arguments = listOf(
                navArgument("trxNumber") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("scheduleDate") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("supplierName") {
                    type = NavType.StringType
                    defaultValue = ""
                },
            ),
            deepLinks = PosTempoRoute.OTP.getDeepLinks(),
        ) {
            // If trxNumber is absent, the OTP route receives "". onOtpResult is handed through
            // unchanged, so the success flag, order id, supplier name and schedule date arrive at
            // the host's caller exactly as the OTP route reports them.
            posTempoOtpRoute(
                phoneNumber = phoneNumber,
                trxNumber = it.arguments?.getString("trxNumber") ?: "",
                onBackPressed = onBackPressed,
                analytics = analytics,
                onOtpResult = onOtpResult,
            )
        }
    }
}
