/*
 * Builds a ForceUpdateInfo from its three arguments in the same order. It is declared suspend, but
 * the body does no suspending work of its own.
 */
package com.teltatix.app.core.common.domain.config.interactor

import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo

class ForceUpdateInfoFactory {
    suspend operator fun invoke(
        displayUpdateDialogScreen: String,
        latestVersionCode: Int,
        is24hReplaceVersionCode: Boolean
    ) = ForceUpdateInfo(displayUpdateDialogScreen, latestVersionCode, is24hReplaceVersionCode)
}
