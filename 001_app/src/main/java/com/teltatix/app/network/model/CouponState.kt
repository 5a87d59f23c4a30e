/*
 * Wraps any value with enabled and selected flags, both starting false.
 */
package com.teltatix.app.network.model

class CouponState<T> @JvmOverloads constructor(var data: T, var isEnabled: Boolean = false) {
    var isSelected: Boolean = false
}
