/*
 * Supplies a fresh random UUID string on every call.
 */
package launcher

import java.util.UUID

object RandomKeyGenerator : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
