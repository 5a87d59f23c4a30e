/*
 * Counts down 30 seconds in one-second ticks, showing the remaining seconds as 00:SS, then calls
 * onFinished.
 */
package app.lambdas

import android.os.CountDownTimer
import android.widget.TextView

class ResendCodeTimer(
    val textView: TextView,
    val onFinished: () -> Unit
) : CountDownTimer(30000, 1000) {

    override fun onFinish() {
        onFinished.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Adding 1 shows 9,400 ms as 00:10 and 8,900 ms as 00:09.
        var millis = millisUntilFinished / 1000 + 1
        val prefix = if (millis < 10) "00:0" else "00:"
        textView.text = prefix + millis
    }
}
