/*
 * Flushes the given Mixpanel instance's queued events when invoked; KycBridaBexDataActivity passes
 * it on destroy.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.business

import com.mixpanel.android.mpmetrics.MixpanelAPI

object MixpanelEventBlock : (MixpanelAPI) -> Unit {
    override fun invoke(mixpanel: MixpanelAPI) {
        mixpanel.flush()
    }
}
