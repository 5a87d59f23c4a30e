/*
 * Function object that logs a successful local order save; it receives the order store as its
 * input.
 */
package app.home.order

import app.local.dao.OnlineOrderStore
import logging.AppLog

internal object SaveOrderSuccessHandler : (OnlineOrderStore) -> Unit {
    override fun invoke(store: OnlineOrderStore) {
        AppLog.info("Order successfully saved locally")
    }
}
