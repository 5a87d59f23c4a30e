/*
 * Decides whether the device appears rooted and then runs one of two suspend callbacks. check does
 * the probing on the Default dispatcher and switches to Main to call onRooted or onNotRooted. The
 * probes combine the activity's RootBeer checks for management apps, risky apps and su or busybox
 * binaries with shell checks of system properties, mount options, build tags, a which su lookup
 * and a native su scan.
 */
package app.hilt.wiring

import android.os.Build
import com.teltatix.app.home.HomeActivity
import com.scottyab.rootbeer.RootBeerNative
import constants.RootConstants
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.util.NoSuchElementException
import java.util.Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RootCheckCoroutine(
    private val activity: HomeActivity,
    private val onRooted: suspend () -> Unit,
    private val onNotRooted: suspend () -> Unit,
) {
    suspend fun check() {
        withContext(Dispatchers.Default) {
            val isRooted = isRootedInner()
            if (!isRooted) {
                withContext(Dispatchers.Main) { onNotRooted() }
            } else {
                withContext(Dispatchers.Main) { onRooted() }
            }
        }
    }

    /**
     * The first probe that returns true ends the chain, so the native scan runs only when every
     * other check is negative.
     */
    private fun isRootedInner(): Boolean {
        val rootBeer = activity.rootBeer
        if (rootBeer.detectRootManagementApps()) {
            return true
        }
        if (rootBeer.detectPotentiallyDangerousApps()) {
            return true
        }
        if (rootBeer.checkForBinary("su")) {
            return true
        }
        if (rootBeer.checkForBinary("busybox")) {
            return true
        }
        if (checkForDangerousProps()) {
            return true
        }
        if (checkForRWPaths()) {
            return true
        }
        if (detectTestKeys()) {
            return true
        }
        // The library-loaded flag is passed in so that a missing native library reports not rooted
        // instead of calling into native code.
        return checkSuExists() || checkForRootNative(RootBeerNative().wasNativeLibraryLoaded())
    }

    // Looks for system properties that are only set on debuggable or insecure builds.
    private fun checkForDangerousProps(): Boolean {
        val dangerousProps = HashMap<String, String>()
        dangerousProps["ro.debuggable"] = "1"
        dangerousProps["ro.secure"] = "0"
        var process: Process? = null
        val inputStream: InputStream? = try {
            process = Runtime.getRuntime().exec("getprop")
            process.inputStream
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        val props = try {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // output as one token; empty output raises NoSuchElementException, which is treated as
            // no properties.
            Scanner(inputStream).useDelimiter("\\A").next()
        } catch (e: NoSuchElementException) {
            Timber.d(e.message)
            Timber.d(StringWriter().also { e.printStackTrace(PrintWriter(it)) }.toString())
            ""
        } finally {
            // Destroying the process also closes its stdin, stdout and stderr pipes.
            process?.destroy()
        }
        var found = false
        for (line in props.split("\n").dropLastWhile { it.isEmpty() }) {
            for (key in dangerousProps.keys) {
                // A line counts when it names the key and shows the listed value in brackets, as
                // in [ro.secure]: [0]. Scanning continues after a hit, so every match is logged.
                if (line.contains(key) && line.contains("[" + dangerousProps[key] + "]")) {
                    Timber.d("%s = %s detected", key, dangerousProps[key])
                    found = true
                }
            }
        }
        return found
    }

    // Looks for system mount points that are mounted read-write.
    private fun checkForRWPaths(): Boolean {
        var process: Process? = null
        val inputStream: InputStream? = try {
            process = Runtime.getRuntime().exec("mount")
            process.inputStream
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        var output = ""
        val lines: List<String>? = if (inputStream == null) {
            null
        } else {
            try {
                output = Scanner(inputStream).useDelimiter("\\A").next()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            } finally {
                // Destroying the process also closes its stdin, stdout and stderr pipes.
                process?.destroy()
            }
            output.split("\n").dropLastWhile { it.isEmpty() }
        }
        var found = false
        for (line in lines!!) {
            // Index 1 is read as the mount point and index 3 as the comma-separated options. For
            // example, "/dev/block/sda /system ext4 rw,seclabel" flags /system if
            // readOnlyMountPoints lists it.
            val args = line.split(" ").dropLastWhile { it.isEmpty() }
            if (args.size < 4) {
                Timber.e("Error formatting mount line: $line")
            } else {
                val mountPoint = args[1]
                val mountOptions = args[3]
                for (path in RootConstants.readOnlyMountPoints) {
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        for (option in mountOptions.split(",").dropLastWhile { it.isEmpty() }) {
                            if (option.equals("rw", ignoreCase = true)) {
                                Timber.d("%s is mounted with rw permission", path)
                                found = true
                                // break leaves only the options loop, so the other listed paths
                                // are still compared.
                                break
                            }
                        }
                    }
                }
            }
        }
        return found
    }

    /**
     * A test-keys tag in Build.TAGS means the build was signed with test keys rather than release
     * keys.
     */
    private fun detectTestKeys(): Boolean {
        val tags = Build.TAGS
        return tags != null && tags.contains("test-keys")
    }

    private fun checkSuExists(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            // Any output line from which su counts as a hit. Any exception, including a missing
            // which binary, gives false.
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun checkForRootNative(libraryLoaded: Boolean): Boolean {
        if (!libraryLoaded) {
            Timber.e("We could not load the native library to test for root")
            return false
        }
        // Each suPaths entry has su appended, so an entry like /system/bin/ becomes
        // /system/bin/su.
        val paths = RootConstants.suPaths.map { it + "su" }.toTypedArray()
        val rootBeerNative = RootBeerNative()
        rootBeerNative.setLogDebugMessages(true)
        return rootBeerNative.checkForRoot(paths) > 0
    }
}
