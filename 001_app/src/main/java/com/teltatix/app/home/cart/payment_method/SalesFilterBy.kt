/*
 * Two sales filter choices: FILER_BY_NAME or FILER_BY_CODE.
 */
package com.teltatix.app.home.cart.payment_method

enum class SalesFilterBy {
    FILER_BY_NAME, FILER_BY_CODE
}
