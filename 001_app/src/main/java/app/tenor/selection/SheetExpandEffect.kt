package app.tenor.selection

import i0.k0_2
import i0.l0_2

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
suspend fun SheetExpandEffect(sheetState: k0_2) {
    // Same body as SheetCollapseEffect. A Hidden state makes this a no-op.
    if (sheetState.d() != l0_2.Hidden) {
        sheetState.i()
    }
}
