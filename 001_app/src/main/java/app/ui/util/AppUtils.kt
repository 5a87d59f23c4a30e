/*
 * Conversion helpers for screen metrics, server data and text. The dp helpers scale by the display
 * density. toLineOfCreditEntity flattens a last-loan response into the entity that
 * AppHelpers.toLineOfCreditState reads. format renders a float with one decimal for the geometry
 * toString methods, and collapseRepeatedFrames shortens stack traces that contain a repeating run
 * of frames.
 */
package app.ui.util

import android.content.Context
import android.graphics.Point
import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.truncate

object AppUtils
    {
        fun getDisplaySize(context: Context): Point {
            return Point(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        }
        fun dpToPx(dp: Float, context: Context): Float {
            val density = context.resources.displayMetrics.density
            // For example, 16 dp at density 2.75 gives 44.0 px.
            return dp * density
        }
        @JvmStatic
        fun toLineOfCreditEntity(data: LastLoanDetailsResponse.LastLoanDetailsData): LineOfCreditEntity {

            // A missing application gives an empty id and null application fields. Tenor, expiry
            // and renewal come from lineOfCredit instead.
            return LineOfCreditEntity(
                id = data.lineOfCreditApplication?.id ?: "",
                status = data.lineOfCreditApplication?.status,
                fields = data.lineOfCreditApplication?.fields,
                lineOfCreditWithTrxAmount = data.lineOfCreditWithTrxAmount,
                facilityType = data.lineOfCreditApplication?.facilityType,
                applicationType = data.lineOfCreditApplication?.applicationType,
                kycSubmissionId = data.lineOfCreditApplication?.kycSubmissionId,
                lastAppWithMinKyc = data.lastAppWithMinKyc,
                eligibleTieringKyc = data.eligibleTieringKyc,
                approvedTenor = data.lineOfCredit?.approvedTenor,
                expiryDate = data.lineOfCredit?.expiryDate,
                onboardingStatus = data.onboardingStatus,
                renewal = data.lineOfCredit?.renewal,
                canChangeLimit = data.canChangeLimit
            )
        }
        fun dpToPxInt(context: Context, dp: Int): Int {
            // The product is truncated, so 10 dp at density 2.75 gives 27, not 28.
            return (dp * context.resources.displayMetrics.density).toInt()
        }
        fun Float.format(): String {
            // decimals is always 1, so values are scaled by 10. For example, 2.46f becomes 24.6,
            // rounds to 25 and prints as 2.5.
            val decimals = max(1, 0)
            val multiplier = 10.0.pow(decimals).toFloat()
            val scaled = this * multiplier
            // truncate rounds toward zero, so for negative values the 0.5 test works on the
            // magnitude's fraction only as a negative difference.
            val truncated = truncate(scaled)
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier // Round manually
            return if (decimals > 0) "$rounded" else "${rounded.toInt()}"
        }
    /** Converts an enum value to its number; 1 marks the unknown value. */
        fun toEnumNumber(number: Int): Int {
            require(number != 1) { "Can't get the number of an unknown enum value." }
            // Known values are shifted down by two, so 5 becomes 3.
            return number - 2
        }
        fun collapseRepeatedFrames(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
            // This counts the copies of the current repeating run already written, including its
            // first occurrence.
            var gcDetectedSequenceLength = 1

            val trace = arrayOfNulls<StackTraceElement>(stackTrace.size)

            // Remembers where each frame was last seen, so a recurrence marks the start of a
            // possible run.
            val indexTable = HashMap<StackTraceElement?, Int>()
            var wtpos = 0
            var rdpos = 0

            while (rdpos < stackTrace.size) {

                val element = stackTrace[rdpos]

                val i = indexTable[element]
                var lastPos = rdpos
                var gcSequenceDetected = false

                if (i != null) {

                    // A run is the frames from the last occurrence up to here. It counts only if
                    // the next sequenceLength frames match it exactly and fit within the array.
                    val sequenceLength = rdpos - i
                    gcSequenceDetected = rdpos + sequenceLength <= stackTrace.size

                    if (gcSequenceDetected) {
                        for (index in 0 until sequenceLength) {
                            if (stackTrace[i + index] != stackTrace[rdpos + index]) {
                                gcSequenceDetected = false
                                break
                            }
                        }
                    }

                    if (gcSequenceDetected) {
                        // Repeats of a sequence are copied only while fewer than ten are kept
                        if (gcDetectedSequenceLength < 10) {
                            System.arraycopy(stackTrace, rdpos, trace, wtpos, sequenceLength)
                            wtpos += sequenceLength
                            gcDetectedSequenceLength++
                        }
                        // The whole repeat is skipped for reading whether or not it was copied, so
                        // repeats past ten copies are dropped. For example, A B A B A B C keeps
                        // all seven frames.
                        lastPos = rdpos + sequenceLength - 1
                    }
                }

                if (!gcSequenceDetected) {
                    // A frame outside any repeat is copied and resets the copy count.
                    trace[wtpos++] = stackTrace[rdpos]
                    gcDetectedSequenceLength = 1
                }
                indexTable[element] = rdpos
                rdpos = lastPos + 1
            }

            val newStackTrace = trace.copyOfRange(0, wtpos)

            // The original array is returned when nothing was dropped.
            return if (wtpos < stackTrace.size) {
                newStackTrace
            } else stackTrace
        }
}
