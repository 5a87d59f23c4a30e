/*
 * Declares two payment method cases, AWAN_TEMPO and NON_AWAN_TEMPO, without values.
 */
package com.teltatix.app.enums

enum class PaymentMethod(){
    AWAN_TEMPO, NON_AWAN_TEMPO
}
