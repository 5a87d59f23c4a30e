/*
 * Holds one OnlineOrderStore, set once in the constructor and never replaced.
 */
package app.hilt.modules2

import app.local.dao.OnlineOrderStore

class OnlineOrderHolder {
    val onlineOrder: OnlineOrderStore

    constructor(onlineOrder: OnlineOrderStore) {
        this.onlineOrder = onlineOrder
    }
}
