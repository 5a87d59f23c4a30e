/*
 * Holds a single Context as a read-only property with no behaviour of its own.
 */
package app.map

import android.content.Context

internal class ContextHolder(
    val context: Context
)
