/*
 * Callback that flushes queued Mixpanel events; a null instance is ignored.
 */
package com.teltatix.app.auth.login

import com.mixpanel.android.mpmetrics.MixpanelAPI

object MixpanelFlushAction : (MixpanelAPI?) -> Unit {

    override fun invoke(mixpanel: MixpanelAPI?) {
        mixpanel?.flush()
    }
}
