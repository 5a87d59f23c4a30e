/*
 * Keeps bitmaps in a size-bounded LRU cache weighted by bitmapSize, and passes each bitmap the LRU
 * lets go of, plus any bitmap too large for it, to a BitmapCacheStore through put2. Lookups
 * consult only the LRU.
 */
package image.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.collection.LruCache
import image.util.bitmapSize

class SizedBitmapCache(size: Int, private val store: BitmapCacheStore) : BitmapCache {

    class SizedBitmap(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)

    class EvictingLruCache(
        size: Int,
        private val cache: SizedBitmapCache,
    ) : LruCache<CacheKey, SizedBitmap>(size) {
        override fun sizeOf(key: CacheKey, value: SizedBitmap): Int =
            value.size

        // evicted bitmaps are handed over to the weak store
        override fun entryRemoved(
            evicted: Boolean,
            key: CacheKey,
            oldValue: SizedBitmap,
            newValue: SizedBitmap?,
        ) {
            // LruCache also calls this for entries removed by remove() or replaced by a put under
            // the same key, so those bitmaps reach the store too.
            cache.store.put2(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }

    private val lruCache = EvictingLruCache(size, this)

    override fun trimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // -1 evicts every entry
            lruCache.trimToSize(-1)
        } else if (level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Levels 10 to 19 cut the cache to half its current weight, for example from 800 to
            // 400; levels 20 to 39 and levels below 10 leave it untouched.
            lruCache.trimToSize(synchronized(lruCache) { lruCache.size() } / 2)
        }
    }

    override fun get(key: CacheKey): CacheResult? =
        lruCache.get(key)
            ?.let { CacheResult(it.bitmap, it.extras) }

    override fun put(
        key: CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any>,
    ) {
        val size = bitmapSize(bitmap)
        if (size <= synchronized(lruCache) { lruCache.maxSize() }) {
            lruCache.put(key, SizedBitmap(bitmap, extras, size))
        } else {
            // A bitmap heavier than maxSize, for example 150 against 100, would be evicted at
            // once, so it goes straight to the store; removing the key first also sends any older
            // bitmap under that key to the store.
            lruCache.remove(key)
            store.put2(key, bitmap, extras, size)
        }
    }
}
