/*
 * Runs a linear search that scans indices from 0 up to itemProvider.c() and returns the first
 * index whose a(index) equals the needle, or -1 when nothing matches or the count is 0.
 */
package app.onboarding

class IndexOfLambda(itemProvider: a0.r) : (Any) -> Int {
    val itemProvider: b0.s_2 = itemProvider

    override fun invoke(needle: Any): Int {
        val target = needle
        var index = 0
        val size = itemProvider.c()
        while (index < size) {
            if (itemProvider.a(index) == target) break
            index++
        }
        if (index >= size) {
            index = -1
        }
        return index
    }
}
