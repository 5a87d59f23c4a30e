/*
 * Wraps a Java class as a container whose equality and hash depend on that class alone.
 */
package runtime

internal class ClassReference(override val jClass: Class<*>, name: String) : ClassContainer {

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
