package com.teltatix.app.network.model.response

/**
 * How a discount rule's value reads: PERCENTAGE takes that share off the price, FLAT takes that
 * amount off.
 */
enum class DiscountValueType {
    PERCENTAGE {
        override fun calculateDiscountedPrice(price: Double, value: Double) = price - price * value / 100
        override fun calculateDiscountPercentage(price: Double, value: Double) = value
    },
    FLAT {
        override fun calculateDiscountedPrice(price: Double, value: Double) = price - value
        override fun calculateDiscountPercentage(price: Double, value: Double) =
            if (price == 0.0) 0.0 else value * 100 / price
    };

    abstract fun calculateDiscountedPrice(price: Double, value: Double): Double

    abstract fun calculateDiscountPercentage(price: Double, value: Double): Double
}
