/*
 * Two merchant kinds: a plain merchant or a motorist.
 */
package com.teltatix.app.common

enum class MerchantType {
    MERCHANT,
    MOTORIST
}
