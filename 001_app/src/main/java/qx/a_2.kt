package qx

import jz.z_2
import ry.h_2

// Reference to loadFunction: builds a function descriptor from a serialized function.
object a_2 : (z_2, h_2) -> Any? {
    /**
     * Forwards both arguments unchanged to p0.e and returns its result.
     */
    override fun invoke(p0: z_2, p1: h_2): Any? = p0.e(p1)
}
