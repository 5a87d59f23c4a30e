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
        // Dates escape '+' as %2B so it is not decoded as a space, e.g. "a+b" arrives as "a+b",
        // not "a b"; the document URL is fully encoded.
        val route = NavigableRoute.RouteBuilder.buildRoute(LoanRoute.LOAN_CONFIRMATION) +
            "?supplierName=${Uri.encode(response.data?.supplierName)}" +
            "&transactionDateText=${recap.trxDate?.replace("+", "%2B")}" +
            "&dueDateText=${recap.dueDate?.replace("+", "%2B")}" +
            "&transactionAmount=${recap.trxAmount}" +
            "&adminFee=${recap.adminFee}" +
            "&totalAmount=${recap.totalAmount}" +
            "&loanDocumentUrl=${Uri.encode(recap.loanDocumentUrl)}" +
            "&loanApplicationNumber=${response.data?.loanApplicationNumber}" +
            "&trxNumber=${response.data?.trxNumber}"

        navController.navigate(route)
    }
}
