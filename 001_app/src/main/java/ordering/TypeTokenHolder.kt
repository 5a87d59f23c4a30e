/*
 * Exposes one shared instance of an anonymous xx.a_2.a_3 subclass parameterized with l_2.
 */
package ordering

import gy.l_2

class TypeTokenHolder {
  companion object {
    @JvmField
    val typeToken = object : xx.a_2.a_3<l_2>() {}
  }
}
