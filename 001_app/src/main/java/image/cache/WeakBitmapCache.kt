/*
 * Holds bitmaps through weak references, keyed by CacheKey, with each key mapping to a bucket of
 * entries kept in descending size order, so get returns the largest bitmap still alive. The public
 * reads and writes run under the instance lock. get and put2 share a counter that triggers a sweep
 * of cleared references on the eleventh call since the last sweep.
 */
package image.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakBitmapCache : BitmapCacheStore {

    class WeakEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int,
    )

    private val entries =
        mutableMapOf<CacheKey, ArrayList<WeakEntry>>()
    private var putCount = 0

    @Synchronized
    override fun trimMemory(level: Int) {
        // Levels from 10 upward sweep, except level 20 exactly; the sweep drops only cleared
        // references and never releases a live bitmap.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW &&
            level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        ) {
            removeClearedReferences()
        }
    }

    @Synchronized
    override fun get(key: CacheKey): CacheResult? {
        val result = (entries[key] ?: return null)
            .asSequence()
            .mapNotNull {
                it
                    .bitmapRef
                    .get()?.let { bitmap -> CacheResult(bitmap, it.extras) }
            }
            .firstOrNull()

        // periodically clear garbage collected references
        if (putCount++ >= 10) {
            removeClearedReferences()
        }
        return result
    }

    @Synchronized
    override fun put2(
        key: CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int,
    ) {
        val bucket = entries.getOrPut(key) { arrayListOf() }
        val identityHash = System.identityHashCode(bitmap)
        val newEntry = WeakEntry(identityHash, WeakReference(bitmap), extras, size)
        var added = false
        for (index in 0 until bucket.size) {
            when {
                // Entries larger than the new one are skipped, so sizes [300, 100] plus a new 200
                // become [300, 200, 100].
                size < bucket[index].size -> Unit
                // The identity hash is a cheap check before dereferencing the weak reference; a
                // match with the same bitmap object replaces its entry instead of adding a
                // duplicate.
                bucket[index].identityHash == identityHash &&
                    bucket[index].bitmapRef.get() === bitmap ->
                {
                    bucket[index] = newEntry
                    added = true
                    break
                }

                else -> {
                    bucket.add(index, newEntry)
                    added = true
                    break
                }
            }
        }
        if (!added) {
            bucket.add(newEntry)
        }

        // periodically clear garbage collected references
        if (putCount++ >= 10) {
            removeClearedReferences()
        }
    }

    /**
     * Called from the synchronized get, put2 and trimMemory, which hold the lock while this method
     * mutates entries.
     */
    fun removeClearedReferences() {
        this.putCount = 0
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val bucket = iterator.next()
            if (bucket.size > 1) {
                var removeOffset = 0
                for (index in 0 until bucket.size) {
                    // removeOffset shifts indices after each removal: with [A, cleared, cleared,
                    // D], index 1 removes at 1, index 2 removes at 1 again, and index 3 checks D
                    // at 1.
                    if (bucket[index - removeOffset].bitmapRef.get() == null) {
                        bucket.removeAt(index - removeOffset)
                        removeOffset += 1
                    }
                }
                if (bucket.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // A bucket with one entry or none is dropped when that entry is cleared or
                // missing.
                if (bucket.firstOrNull()?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
            }
        }
    }
}
