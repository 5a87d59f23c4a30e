/*
 * Distinguishes two order creators, merchant or supplier, as bare constants.
 */
package com.teltatix.app.enums

enum class OrderCreator {
    MERCHANT, SUPPLIER
}
