package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.PendingIntentCompat

/** The immutable broadcast PendingIntent for [intent] under [requestCode]; null when [flags] hold FLAG_NO_CREATE and none exists. */
fun Context.getBroadcastPendingIntent(requestCode: Int, intent: Intent, flags: Int): PendingIntent? =
    PendingIntentCompat.getBroadcast(this, requestCode, intent, flags, false)
