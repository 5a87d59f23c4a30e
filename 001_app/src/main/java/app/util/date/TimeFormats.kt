/*
 * Shared 24-hour "HH:mm" formatter, using the default locale read when the object first loads.
 */
package app.util.date

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormats {

    @SuppressLint("ConstantLocale")
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
}
