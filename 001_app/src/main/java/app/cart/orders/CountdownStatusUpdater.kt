/*
 * Writes a countdown into a row's tv_status view. Each tick replaces the text with the order's
 * status text, a period, and the hours, minutes and seconds it is given. On finish it writes the
 * status text followed by zeros.
 */
package app.cart.orders

import android.view.View
import android.widget.TextView
import app.timer.CountdownController
import com.teltatix.app.R
import com.teltatix.app.network.model.Order

class CountdownStatusUpdater(private val view: View, private val order: Order) : CountdownController.TimerListener {
    override fun onFinished() {
        view.findViewById<TextView>(R.id.tv_status).text = "${order.statusText} 00:00:00"
    }

    override fun onTick(hours: String, minutes: String, seconds: String) {
        view.findViewById<TextView>(R.id.tv_status).text = buildString {
            append(order.statusText)
            append(". ")
            append(hours)
            append(":")
            append(minutes)
            append(":")
            append(seconds)
        }
    }
}
