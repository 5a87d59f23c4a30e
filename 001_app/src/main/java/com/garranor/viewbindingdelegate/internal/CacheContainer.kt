/*
 * Holds method caches that are each built on first access and then reused.
 */
package com.garranor.viewbindingdelegate.internal

import methodcache.BindMethodCache
import methodcache.InflateMethodCache

internal object CacheContainer {
  private val inflateMethodCache by lazy { InflateMethodCache() }
  internal val bindMethodCache by lazy { BindMethodCache() }
}
