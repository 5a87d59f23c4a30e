package visibility

import xx.d1_2
import xx.e1_2

/**
 * The protected visibility scope.
 *
 * A merge of the `protected` and the package visibility.
 */
object ProtectedAndPackageVisibility : e1_2(
  "protected_and_package",
  true
) {
  /**
   * Same ranking as the package scope, except d1_2.b_2.c yields null instead of a number.
   */
  override fun a(visibility: e1_2): Int? =
    when {
      // Uses == here, whereas the package scope compares with ===.
      this == visibility -> 0
      visibility === d1_2.b_2.c -> null
      visibility === d1_2.e_2.c || visibility === d1_2.f_2.c -> +1
      else -> -1
    }

  override fun c(): e1_2 = d1_2.g_2.c
  override fun b() = "protected/*protected and package*/"
}
