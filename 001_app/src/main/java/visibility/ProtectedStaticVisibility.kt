package visibility

import xx.d1_2
import xx.e1_2

/**
 * The protected static visibility scope is like a static version of `protected`.
 */
object ProtectedStaticVisibility : e1_2(
  "protected_static",
  true
) {
  /**
   * Has no a() override, unlike the other two scopes, so the inherited comparison applies.
   */
  override fun c(): e1_2 = d1_2.g_2.c
  override fun b() = "protected/*protected static*/"
}
