/*
 * Trims each incoming text and asks the presenter's view to filter the supplier list by it.
 */
package com.teltatix.app.home.dashboard.select_supplier

import kotlin.jvm.internal.Lambda

class SelectSupplierPresenterListenForSupplierSearchDisposable3(
    private val presenter: SelectSupplierPresenter
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        presenter.view.filterSuppliers(text.trim())
    }
}
