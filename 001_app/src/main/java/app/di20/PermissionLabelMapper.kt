/*
 * Trims each permission name when requested permissions are joined into callback keys.
 */
package app.di20

class PermissionLabelMapper(private val owner: PermissionActivity<*>) : Function1<String, String> {
    override fun invoke(input: String): String {
        return input.trim()
    }
}
