/*
 * A generic single-method interface that delivers one result of type T.
 */
package app.sku

interface Callback<T> {
    fun onResult(result: T)
}
