/*
 * Turns a permission name into its trimmed form for building permission keys.
 */
package app.di20


class PermissionLabelMapper2(private val activity: PermissionActivity2) : (String) -> CharSequence {

    override fun invoke(p1: String): CharSequence {
        return p1.trim()
    }

}
