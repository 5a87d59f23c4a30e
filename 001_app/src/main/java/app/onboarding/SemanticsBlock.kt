/*
 * Writes semantics onto the x1.c0_2 receiver in a fixed order. It sets true under properties[6]
 * and the mapping under x1.v_2.C. It sets the axis range on p with properties[9] when vertical, or
 * on o with properties[8] otherwise. Each action is added only when it is non-null, and
 * collectionInfo comes last.
 */
package app.onboarding

class SemanticsBlock(
    val mapping: (Any) -> Int,
    val isVertical: Boolean,
    val scrollAxisRange: x1.j_2,
    val scrollByAction: ((Float, Float) -> Boolean)?,
    val scrollToIndexAction: ((Int) -> Boolean)?,
    val collectionInfo: x1.b_2
) : (x1.c0_2) -> Unit {
    override fun invoke(semantics: x1.c0_2) {
        val properties = x1.y_2.a
        x1.v_2.l.a(
            semantics,
            properties[6],
            true
        )
        semantics.b(x1.v_2.C, mapping)
        if (isVertical) {
            x1.v_2.p.a(semantics, properties[9], scrollAxisRange)
        } else {
            x1.v_2.o.a(semantics, properties[8], scrollAxisRange)
        }

        scrollByAction?.let {
            semantics.b(
                x1.k_2.d,
                x1.a_2(null, it)
            )
        }
        scrollToIndexAction?.let {
            semantics.b(
                x1.k_2.e,
                x1.a_2(null, it)
            )
        }

        x1.v_2.f_4.a(
            semantics,
            properties[16],
            collectionInfo
        )
    }
}
