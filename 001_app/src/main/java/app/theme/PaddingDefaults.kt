package app.theme

import e0.f_2
import l0.o1_2
import l2.e_2

/**
 * BackgroundWithColors picks contentPaddingCompact when compact is true, otherwise
 * contentPaddingDefault.
 */
object PaddingDefaults {

    /**
     * Default rounded corner shapes, from the smallest to the largest size.
     */
    val contentPaddingDefault: o1_2 = o1_2(
        f_2.a(e_2(4f)),
        f_2.a(e_2(8f)),
        f_2.a(e_2(12f)),
        f_2.a(e_2(16f)),
        f_2.a(e_2(24f))
    )

    /**
     * Smaller rounded corner shapes for compact layouts.
     */
    val contentPaddingCompact: o1_2 = o1_2(
        f_2.a(e_2(2f)),
        f_2.a(e_2(4f)),
        f_2.a(e_2(4f)),
        f_2.a(e_2(12f)),
        f_2.a(e_2(16f))
    )
}
