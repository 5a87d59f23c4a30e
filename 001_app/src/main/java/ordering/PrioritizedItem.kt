/*
 * Comparison prepares both items, returns g_2.a(2, 2), and calls finish on this item when that
 * result is zero.
 */
package ordering

import v.g_2

abstract class PrioritizedItem : Comparable<PrioritizedItem> {
  final override fun compareTo(other: PrioritizedItem): Int {
    prepare()
    other.prepare()
    return g_2.a(2, 2).also {
      if (it == 0) finish()
    }
  }

  abstract fun prepare()

  abstract fun finish()
}
