package app.loan.navigation

import android.net.Uri
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import androidx.navigation.NavHostController
import pos.navigation.LoanRoute
import app.navigation.NavigableRoute

/**
 * Navigates to the loan confirmation route, passing the last loan transaction's
 * details as query arguments. Does nothing when the response has no transaction recap.
 */
class LoanConfirmationDeepLink(private val navController: NavHostController) : (LastLoanTransactionResponse) -> Unit {

    override fun invoke(response: LastLoanTransactionResponse) {
        // Nothing navigates when data or its transaction recap is null.
        val recap = response.data?.transactionRecap ?: return
        // Each text is fully encoded, a missing one as "": a date's "+07:00" arrives as "+07:00",
        // not " 07:00", an '&' in a name does not split the query, and nothing arrives as "null".
        val route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.LOAN_CONFIRMATION) +
            "?supplierName=${Uri.encode(response.data?.supplierName ?: "")}" +
            "&transactionDateText=${Uri.encode(recap.trxDate ?: "")}" +
            "&dueDateText=${Uri.encode(recap.dueDate ?: "")}" +
            "&transactionAmount=${recap.trxAmount}" +
            "&adminFee=${recap.adminFee}" +
            "&totalAmount=${recap.totalAmount}" +
            "&loanDocumentUrl=${Uri.encode(recap.loanDocumentUrl ?: "")}" +
            "&loanApplicationNumber=${Uri.encode(response.data?.loanApplicationNumber ?: "")}" +
            "&trxNumber=${Uri.encode(response.data?.trxNumber ?: "")}"

        navController.navigate(route)
    }
}
