/*
 * Pairs each of two payment type cases with a string value.
 */
package com.teltatix.app.enums

enum class PaymentType (val value: kotlin.String){
    BRIDABEX("BridaBex"), CASH("Cash")
}
