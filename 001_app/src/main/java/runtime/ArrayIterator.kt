/*
 * Iterates an array from index 0 upward, turning an out-of-range read into NoSuchElementException.
 */
package runtime

internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed next leaves index at array.size.
            index--
            throw kotlin.NoSuchElementException(e.message)
        }
    }
}
