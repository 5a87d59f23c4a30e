/*
 * Names the input patterns, as pattern strings, that DateFormatHelper parses with. Declaration
 * order is the try order after the priority type.
 */
package app.date

enum class DateFormatType(val pattern: String) {
    DATE_FORMAT_FOR_REQUEST("yyyy-MM-dd"),
    DATE_FORMAT_FOR_LOAN_TRANSACTION("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    SERVER_DATE_FORMAT("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
    STANDARD_LOAN_DATE_FORMAT("dd/MM/yyyy"),
    DATE_FORMAT_CURRENT_ORDER_CART("EEE, d MMM yyyy"),
    STANDARD_RFC_822("EEE MMM dd HH:mm:ss 'GMT'XXX yyyy")
}
