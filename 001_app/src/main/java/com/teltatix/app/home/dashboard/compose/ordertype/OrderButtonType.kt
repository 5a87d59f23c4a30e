/*
 * Maps each button kind to the literal label its button must show.
 */
package com.teltatix.app.home.dashboard.compose.ordertype

enum class OrderButtonType(private val value: String) {
    RECORD_NOW("Catat Sekarang"),
    ORDER_NOW("Pesan Sekarang");

    fun getValue(): String {
        return this.value
    }
}
