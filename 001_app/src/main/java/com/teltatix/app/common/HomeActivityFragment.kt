/*
 * The five screens the home activity can show, dashboard through account.
 */
package com.teltatix.app.common

enum class HomeActivityFragment {
    DASHBOARD,
    CART,
    SALES,
    PAYMENT,
    ACCOUNT
}
