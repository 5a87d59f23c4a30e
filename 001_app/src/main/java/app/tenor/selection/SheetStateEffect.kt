package app.tenor.selection

import i0.k0_2

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
suspend fun SheetStateEffect(sheetState: k0_2) {
    // Unlike the collapse and expand effects, no state check comes before j().
    sheetState.j()
}
