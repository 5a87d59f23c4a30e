/*
 * Trims each permission name while a permission key is joined from them.
 */
package app.base

class PermissionNameMapper(private val activity: PermissionHandler<*>) : ((String) -> CharSequence) {
    override fun invoke(permission: String): CharSequence = permission.trim()
}
