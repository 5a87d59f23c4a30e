/*
 * Defines a package visibility that compares as 0 with itself, as +1 against d1_2.e_2.c or
 * d1_2.f_2.c, and as -1 against any other visibility.
 */
package visibility

import xx.d1_2
import xx.e1_2

/**
 * The package visibility scope.
 */
object PackageVisibility : e1_2(
  "package",
  false
) {
  override fun a(visibility: e1_2): Int? =
    when {
      this === visibility -> 0
      visibility === d1_2.e_2.c || visibility === d1_2.f_2.c -> +1
      else -> -1
    }

  override fun c(): e1_2 = d1_2.g_2.c
  override fun b() = "public/*package*/"
}
