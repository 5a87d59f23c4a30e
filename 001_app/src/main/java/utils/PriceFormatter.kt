package utils

import android.content.Intent
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers that screens share.
 */
object PriceFormatter {

    /**
     * The intent that opens [url]: a view of the link, or null when there is no link to open.
     */
    @JvmStatic
    fun buildIntentFromUrl(url: String?): Intent? {
        if (url.isNullOrBlank()) return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The current time as a file-name stamp, e.g. 20240131_154500. */
    @JvmStatic
    fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
}
