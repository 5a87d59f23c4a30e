/*
 * Shared helpers for an RxJava queue-drain loop, a main-thread check, a performance console
 * address, line-of-credit UI state, drawable resizing and tinting, and small value utilities.
 * drainLoop polls the queue and passes each item to state.accept. It calls checkTerminated before
 * and after every poll, so cancellation, an error or completion stops the loop.
 * toLineOfCreditState turns a possibly null entity into a LineOfCreditUiState.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import app.credit.LineOfCreditUiState
import app.lambdas.IndonesianDateNames
import utils.PriceFormatter
import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import androidx.core.graphics.drawable.DrawableCompat
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.fuseable.SimplePlainQueue
import io.reactivex.internal.util.ObservableQueueDrain
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AppHelpers
{
        // The caller must already have raised the work counter, because missed starts at 1 and is
        // subtracted on exit.
        fun <T, U> drainLoop(
            queue: SimplePlainQueue<T>,
            subscriber: Observer<in U>,
            dispose: Disposable?,
            state: ObservableQueueDrain<T, U>
        ) {
            var missed = 1

            // Termination is checked again after each round of missed work, so a finish that
            // arrived while draining is seen before the next poll.
            while (!checkTerminated(state.done(), queue.isEmpty(), subscriber, queue, dispose, state)) {
                while (true) {
                    // done is read before polling. If it is true and the poll then finds nothing,
                    // no item can still be pending, so completing is correct.
                    val d = state.done()
                    val v = queue.poll()
                    val empty = v == null

                    if (checkTerminated(d, empty, subscriber, queue, dispose, state)) {
                        return
                    }

                    if (empty) {
                        // The loop ends only when state.leave(-missed) returns 0. A nonzero result
                        // means more work arrived and the queue is drained again.
                        missed = state.leave(-missed)
                        if (missed == 0) {
                            return
                        }
                        break
                    }

                    state.accept(subscriber, v)
                }
            }
        }
    fun <T, U> checkTerminated(d: Boolean, empty: Boolean, subscriber: Observer<in U>,
                        queue: SimplePlainQueue<T>, dispose: Disposable?, state: ObservableQueueDrain<T, U>
    ): Boolean {
        // Cancellation comes first: pending items are dropped and the loop stops without
        // signalling the subscriber.
        if (state.cancelled()) {
            queue.clear()
            dispose!!.dispose()
            return true
        }
        if (d) {
            val e = state.error()
            // An error is delivered once the source is done, even if items remain, because the
            // queue is cleared first.
            if (e != null) {
                queue.clear()
                if (dispose != null) {
                    dispose.dispose()
                }
                subscriber.onError(e)
                return true
            }
            // Completion waits until the source is both done and empty, so every queued item
            // reaches the subscriber before onComplete.
            if (empty) {
                if (dispose != null) {
                    dispose.dispose()
                }
                subscriber.onComplete()
                return true
            }
        }

        return false
    }


    fun ensureMainThread() {
        // On any other thread, check throws IllegalStateException naming that thread.
        check(Looper.getMainLooper() === Looper.myLooper()) {
            "Expected to be called on the main thread but was " + Thread.currentThread().name
        }
    }


    fun firebaseConsoleUrl(projectId: String?, appId: String?): String {
        // A null id is formatted as the text null.
        return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, appId)
    }
    fun LineOfCreditEntity?.toLineOfCreditState(): LineOfCreditUiState {
        val status = this?.status
        val pastDue = this?.renewal?.eligible==true && this?.renewal?.reason=="EXPIRED"
        val rejected = this?.renewal?.eligible==false && this?.renewal?.reason=="REJECTED"
        // 5: rejected, 4: expired renewal, 6: limit can change, 3: approved, 1: in progress, 2: otherwise
        val mode = when {
            rejected -> 5
            pastDue -> 4
            this?.canChangeLimit==true -> 6
            status == "APPROVED" -> 3
            status in listOf("SUBMITTED","INPROGRESS") -> 1
            else -> 2
        }

        val limit = this?.lineOfCreditWithTrxAmount?.maxLoanLimit?.let { PriceFormatter.formatPrice(it) } ?: ""
        val expiryDate = this?.expiryDate ?: ""
        val tenorDays = this?.approvedTenor ?: ""
        // This is true only for SUBMITTED or ELIGIBLE status together with at least one of the two
        // KYC flags.
        val showKyc = (this?.status == "SUBMITTED" || this?.status == "ELIGIBLE") &&
                (this?.lastAppWithMinKyc == true || this?.eligibleTieringKyc == true)
        val statusKyc = this?.onboardingStatus ?: ""
        val remainingDays = this?.renewal?.remainingDays ?: 0
        val calendar = Calendar.getInstance()
        // The reapply date is today plus remainingDays. For example, remainingDays 7 shows the
        // date a week from now in the device locale.
        calendar.add(Calendar.DATE,remainingDays)
        val date = calendar.time
        val formatter = SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault())
        val reapplyDateFormat = formatter.format(date) ?: ""
        val expiryDateFormat: String
        val input = this?.expiryDate
        // A missing expiry date shows as a dash. A value not in yyyy-MM-dd form leaves parsedDate
        // null, and that null is still passed to the formatter.
        expiryDateFormat = if (input==null){
            "-"
        } else {
            var parsedDate: Date? = null
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            try {
                parsedDate = simpleDateFormat.parse(input)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            IndonesianDateNames.DateFormatter.formatMonthYear(parsedDate)
        }

        return LineOfCreditUiState(mode, limit, expiryDate, tenorDays, showKyc,statusKyc,reapplyDateFormat,expiryDateFormat)
    }
        fun Drawable.toSizedDrawable(context: Context, targetWidth: Int?, targetHeight: Int?): Drawable {
            if (targetWidth == null || targetHeight == null) return this

            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // setBounds changes the receiver's own bounds, so the original drawable keeps the
            // target size after this call.
            setBounds(0, 0, targetWidth, targetHeight)
            draw(canvas)

            return BitmapDrawable(context.resources, bitmap)
        }
        fun Drawable.tintDrawable(color: Int?) {
            // A null color leaves the drawable untouched.
            if (color != null) {
                val wrapped = DrawableCompat.wrap(this)
                DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color))
            }
        }

        // For example, clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        fun clamp(value: Int, min: Int, max: Int): Int =
            if (value < min) min else if (value > max) max else value
        // Two nulls give true, and a non-String other never matches a non-null receiver.
        fun String?.equalsNullSafe(other: Any?): Boolean = this === other || this == other
}
