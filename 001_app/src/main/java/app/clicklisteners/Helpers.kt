/*
 * Holds shared state (merchant data, sign-up request, counters) and helpers for nullable
 * arithmetic and integer parsing. It also reads and writes a packed node table, an IntArray in
 * which node n takes slots n*5 to n*5+4: slot 1 mixes flag bits from bit 26 up with a 26-bit data
 * index, slot 3 holds an offset and slot 4 an anchor.
 */
package app.clicklisteners

import com.teltatix.app.R
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import com.google.firebase.messaging.FirebaseMessaging
import app.home.handlers.FcmTokenCompleteListener

class Helpers {
    companion object {
        val sharedInstance: Helpers = Helpers()
        @JvmField
        var count: Int = 0
        @JvmField
        var merchantData: RegisterMerchantResponse.Data? = null
        @JvmField
        var label: String? = null
        /** The sign-up request kept while the open-app steps (store photo, recording) run. */
        @JvmField
        var registerRequest: RegisterRequest? = null
        var text: String? = null
        val defaultInstance: Helpers = Helpers()

        fun multiplyByInt(price: Double?, qty: Int?): Double = numbers.multiplyByInt(price, qty)
        @JvmStatic
        fun fetchMessagingToken(onFailure: () -> Unit, onToken: (String) -> Unit) {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The token arrives asynchronously: onToken goes to the completion listener, and this
            // function returns before it runs.
            firebaseMessaging.token.addOnCompleteListener(
                FcmTokenCompleteListener(onToken)::onComplete
            )
        }
        /**
         * Any null or zero operand gives 0.0, so a zero divisor never yields Infinity or NaN;
         * safeDivide(6.0, 3.0) is 2.0.
         */
        fun safeDivide(a: Double?, b: Double?): Double = if (a == null || b == null || a == 0.0 || b == 0.0) 0.0 else a / b

        // Each group takes five ints; the second one holds the flag bits and the low 26-bit value.
        fun getDataIndex(groupsSize: IntArray, nodeIndex: Int): Int {
            return groupsSize[nodeIndex * 5 + 1] and 67108863
        }

        /**
         * A null input gives 0 while a non-numeric string gives null; "12" gives 12.
         */
        fun parseIntOrNull(text: String?): Int? {
            if (text == null) {
                return 0
            }
            return try { text.toInt() } catch (e: Exception) {
                null
            }
        }
        fun getOffset(groupsSize: IntArray, nodeIndex: Int): Int {
            return groupsSize[nodeIndex * 5 + 3]
        }

        fun getDataAnchor(groupsSize: IntArray, nodeIndex: Int): Int {
            return groupsSize[nodeIndex * 5 + 4]
        }

        fun containsMark(groupsSize: IntArray, nodeIndex: Int): Boolean {
            // Tests bit 26, the first bit above the data-index mask.
            return groupsSize[nodeIndex * 5 + 1] and 67108864 != 0
        }

        // Number of set bits in a three-bit value.
        fun mapStateCode(stateCode: Int): Int {
            // Starts at 2 so that codes 3, 5 and 6 keep it; any code outside 0 to 7, negatives
            // included, gives 3.
            var status = 2
            when (stateCode) {
                0 -> status = 0
                1, 2, 4 -> status = 1
                3, 5, 6 -> Unit
                else -> status = 3
            }
            return status
        }

        fun getCount(): Int {
            return count
        }

        fun isLastChild(groupsSize: IntArray, nodeIndex: Int): Boolean {
            return groupsSize[nodeIndex * 5 + 1] and 1073741824 != 0
        }

        fun getEndOffset(groupsSize: IntArray, nodeIndex: Int): Int {
            val lastIndex = nodeIndex * 5
            // Shifting slot 1 right by 28 keeps bits 28 to 31, and the shift is arithmetic, so a
            // set bit 31 makes the code negative; with only bits 28 and 30 set the code is 5, so
            // the end is the anchor plus 2.
            return groupsSize[lastIndex + 4] + mapStateCode(groupsSize[lastIndex + 1] shr 28)
        }

        fun multiplyValues(price: Double?, multiplier: Double?): Double = if (price == null || multiplier == null) 0.0 else multiplier * price

        fun setOffset(nodeIndex: Int, offset: Int, groupsSize: IntArray) {
            check(offset >= 0)
            groupsSize[nodeIndex * 5 + 3] = offset
        }

        fun setDataIndex(nodeIndex: Int, value: Int, groupsSize: IntArray) {
            // 67108863 itself also fails the check and throws IllegalStateException.
            check(value >= 0 && value < 67108863)
            val index = nodeIndex * 5 + 1
            // Masking with 0xfc000000 keeps bits 26 to 31, so the flag bits survive a data-index
            // update.
            groupsSize[index] = value or (groupsSize[index] and 0xfc000000.toInt())
        }

        /**
         * Bit 28 is also part of the code that getEndOffset counts.
         */
        fun getRoot(groupsSize: IntArray, nodeIndex: Int): Boolean = groupsSize[nodeIndex * 5 + 1] and 268435456 != 0
        val fallbackInstance: Helpers = Helpers()
        val keylineAttrs: IntArray = intArrayOf(
                R.attr.keylines, R.attr.statusBarBackground
        )
        val layoutAttrs: IntArray = intArrayOf(
                android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
                R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
        )

        fun getMerchantData(): RegisterMerchantResponse.Data? = merchantData
    }
}
