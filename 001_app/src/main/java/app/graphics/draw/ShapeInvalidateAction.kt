package app.graphics.draw

import kotlin.jvm.internal.Lambda

/**
 * No-argument action that rebuilds the given node's cache using the supplied DensityDelegate.
 */
class ShapeInvalidateAction(val node: CacheDrawNode, val density: DensityDelegate) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        node.onBuildCache(density)
    }
}
