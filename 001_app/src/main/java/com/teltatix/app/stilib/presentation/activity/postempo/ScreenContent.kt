/*
 * Builds the loan navigation graph from PosTempoActivity's state. It wires the graph's back,
 * finish, web and order callbacks to the activity through small function objects.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.loan.navigation.LoanNavGraph
import app.navigation.NavigableRoute

internal class ScreenContent(
    private val activity: PosTempoActivity
) {
    @Composable
    operator fun invoke(padding: PaddingValues) = with(activity) {
        // This reads the injected preferences, so it only runs after injection. A missing stored
        // phone number becomes an empty string.
        LoanNavGraph(
            handShakeId = handShakeId,
            orderId = orderId,
            phoneNumber = preferences.getPhoneNumber() ?: "",
            startDestination = NavigableRoute.RouteBuilder.buildRoute(route),
            backDispatcher = BackPressDispatch(this),
            finishAction = FinishAndRoute(this),
            openWebAction = OpenWebPage(this),
            openOrderAction = OpenExternalOrder(this)
        )
    }
}
