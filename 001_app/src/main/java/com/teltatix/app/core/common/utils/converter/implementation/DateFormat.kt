/*
 * Keeps named date pattern strings, each read through getValue. The offset letters differ: Z in
 * DATE_FORMAT_FOR_LOAN_TRANSACTION writes an offset like +0700, while XXX in SERVER_DATE_FORMAT
 * writes +07:00.
 */
package com.teltatix.app.core.common.utils.converter.implementation

enum class DateFormat(private val value: String) {
    // yyyy-MM-dd
    DATE_FORMAT_FOR_REQUEST("yyyy-MM-dd"),

    // yyyy-MM-dd'T'HH:mm:ss.SSSZ
    DATE_FORMAT_FOR_LOAN_TRANSACTION("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),

    // yyyy-MM-dd'T'HH:mm:ss.SSSXXX
    SERVER_DATE_FORMAT("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),

    // 01/03/2021 : DD/MM/YYYY
    STANDARD_LOAN_DATE_FORMAT("dd/MM/yyyy"),

    // Mon, 9 Aug 2021
    DATE_FORMAT_CURRENT_ORDER_CART("EEE, d MMM yyyy"),

    // Mon Apr 19 15:44:33 GMT+07:00 2023
    STANDARD_RFC_822("EEE MMM dd HH:mm:ss 'GMT'XXX yyyy");

    fun getValue(): String {
        return this.value
    }
}
