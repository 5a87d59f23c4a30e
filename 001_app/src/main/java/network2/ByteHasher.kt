/*
 * Contract for reducing a byte array to a single Int hash.
 */
package network2

interface ByteHasher {
    fun hash(bytes: ByteArray): Int
}
