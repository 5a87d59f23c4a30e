/*
 * Exposes five timing phase names as one shared static list.
 */
package app.metrics

import app.util.CurrencyFormatter

object TimingPhases 
{
    @JvmField
    val PHASE_NAMES = CurrencyFormatter.listOf("firstByte", "download", "ssl", "connect", "dns")
}
