package constants

/**
 * Paths the root check in app.hilt.wiring.RootCheckCoroutine looks at.
 */
object RootConstants {
    /** System mount points that must never be mounted read-write. */
    val readOnlyMountPoints = arrayOf(
        "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    )

    /** Folders where an su binary is looked for; each ends with a separator. */
    val suPaths = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/xbin/", "/cache/",
        "/data/", "/dev/"
    )
}
