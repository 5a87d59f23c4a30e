/*
 * Contract for turning an original value and a discount rule into an integer discount.
 */
package app.lambdas

import com.teltatix.app.network.model.response.DiscountConfig

interface DiscountCalculator {
    fun calculateDiscount(originalValue: Double, rule: DiscountConfig.DiscountRule): Int
}
