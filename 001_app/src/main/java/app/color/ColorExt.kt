package app.color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [id] resolved for this context's theme. */
fun Context.resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
