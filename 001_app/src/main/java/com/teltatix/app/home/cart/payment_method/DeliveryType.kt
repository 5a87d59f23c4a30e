/*
 * Two delivery type choices: delivery or pick up.
 */
package com.teltatix.app.home.cart.payment_method

enum class DeliveryType {
    DELIVERY, PICK_UP
}
