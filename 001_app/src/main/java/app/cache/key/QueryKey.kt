/*
 * Cache key that equals another only when key type, tag and level all match; the hash mixes the
 * same three fields, and a null tag contributes 0.
 */
package app.cache.key

import app.cache.type.KeyType
import app.support.EnumSupport

class QueryKey(
        val type: KeyType,
        val tag: String?,
        val level: Int
) : CacheKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is QueryKey) return false

        return type == other.type
                && tag == other.tag
                && level == other.level
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + EnumSupport.hashCodeOf(level)
        return result
    }
}
