/*
 * Renders the KYC navigation graph for BridaBexInfoActivity. It passes the graph the activity's
 * injected route and its intent-derived values, plus a BackPressAction so the graph's back action
 * finishes the activity.
 */
package com.teltatix.app.stilib.presentation.activity.bridabex

import androidx.compose.runtime.Composable
import app.navigation.showKycNavGraph
import app.navigation.NavigableRoute

/**
 * Class for content of BridaBexInfo
 * **/

internal class InfoContent(
    private val activity: BridaBexInfoActivity
) {
    @Composable
    operator fun invoke() = with(activity) {
        showKycNavGraph(
            kycExternalRoute = kycExternalRoute,
            enabled = isEligibleForKyc,
            isAbleToApply = isAbleApply,
            titleRes = kycStep,
            initialRoute = NavigableRoute.RouteBuilder.buildRoute(route),
            onBackAction = BackPressAction(activity)
        )
    }
}
