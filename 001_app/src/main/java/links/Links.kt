package links

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a support link, a phone number or a WhatsApp chat to the app that opens it (the customer
 * support sheet and the referral screen's admin contact).
 */
fun openLink(link: String?, context: Context?) {
    if (link.isNullOrBlank() || context == null) return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the dialler with [phoneNumber] filled in; the user places the call. */
fun dial(phoneNumber: String?, context: Context?) {
    if (phoneNumber.isNullOrBlank() || context == null) return
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.filter { it.isDigit() || it == '+' }))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens a WhatsApp chat with [phoneNumber] (digits only, country code first) and [messageRes] typed in. */
fun shareTxt(phoneNumber: String, context: Context, messageRes: Int) {
    val message = Uri.encode(context.getString(messageRes))
    openLink("https://wa.me/" + phoneNumber.filter { it.isDigit() } + "?text=" + message, context)
}
