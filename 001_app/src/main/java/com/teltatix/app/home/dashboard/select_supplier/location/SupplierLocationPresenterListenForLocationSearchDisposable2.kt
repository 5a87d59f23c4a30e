/*
 * True only when trimmed text has four or more characters; "  abc " yields false.
 */
package com.teltatix.app.home.dashboard.select_supplier.location

import kotlin.jvm.internal.Lambda

class SupplierLocationPresenterListenForLocationSearchDisposable2: Lambda<Boolean>(1),Function1<String,Boolean> {
    override fun invoke(text: String): Boolean {
        return text.trim().length > 3
    }
}
