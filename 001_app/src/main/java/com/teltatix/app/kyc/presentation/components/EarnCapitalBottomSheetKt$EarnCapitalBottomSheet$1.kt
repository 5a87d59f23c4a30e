package com.teltatix.app.kyc.presentation.components

import kotlin.jvm.internal.Lambda
import tx.e_2

// Default dismiss action of the earned capital bottom sheet: does nothing
internal object NoOpDismissClick : Lambda<e_2>(0), ey.a_2<e_2> {
    /**
     * NoOpDismissClick is the default dismiss action and does nothing.
     */
    override fun z(): e_2 {
        return e_2.a
    }
}
