/*
 * Trims each incoming text and asks the presenter's view to filter the supplier locations by the
 * result.
 */
package com.teltatix.app.home.dashboard.select_supplier.location

import kotlin.jvm.internal.Lambda

class SupplierLocationPresenterListenForLocationSearchDisposable3(
    private val presenter: SupplierLocationPresenter
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        presenter.view.filterLocations(text.trim())
    }
}
