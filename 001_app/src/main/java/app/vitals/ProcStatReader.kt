/*
 * Reads this process's CPU time from /proc/self/stat. It returns null when the file is absent or
 * unreadable, when its text is null, when there are fewer than 14 fields, or when the field is not
 * a number.
 */
package app.vitals

import app.files.FileUtils
import java.io.File

class ProcStatReader : VitalSource {
    private val statFile: java.io.File

    init {
        statFile = STAT_FILE
    }

    override fun readCpuTime(): Double? {
        if (FileUtils.exists(statFile)) {
            if (FileUtils.canRead(statFile)) {
                val fileContent = FileUtils.readText(statFile) ?: return null
                val split = fileContent.split(" ")
                if (split.size > 13) {
                    // Index 13 is the 14th space-separated field, which in the Linux stat format
                    // is user-mode CPU time in clock ticks.
                    return split[13].toDoubleOrNull()
                }
            }
        }
        return null
    }

    companion object {
        private val STAT_FILE: java.io.File = File("/proc/self/stat")
    }
}
