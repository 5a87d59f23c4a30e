/*
 * Computes a raw discount from the rule's value type and value, then rounds it to a multiple of
 * five with FirebaseConstants.roundUpToNearestFive.
 */
package app.lambdas

import com.teltatix.app.network.model.response.DiscountConfig

class DiscountCalculatorImpl(val calculator: FirebaseConstants) : DiscountCalculator {
    override fun calculateDiscount(originalValue: Double, rule: DiscountConfig.DiscountRule): Int {
        val rawDiscount = rule.valueType.calculateDiscountPercentage(originalValue, rule.discountValue)
        return calculator.roundUpToNearestFive(rawDiscount)
    }
}
