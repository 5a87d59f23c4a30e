/*
 * Adds the backing Java class to a declaration container.
 */
package runtime

import reflection.DeclarationContainer

internal interface ClassContainer : DeclarationContainer {

    val jClass: Class<*>
}
