/*
 * Hands out one fixed file, creating its parent directory first. selectFile refuses it if it is
 * among the given files, fileForSize returns it for any size, and peekFile returns nothing.
 */
package app.storage

import app.persistence.FileProvider
import app.persistence.FileUtils
import java.io.File

class SingleFileProvider(val file: File) : FileProvider 
{
  override fun selectFile(existingFiles: Set<File>): File?
  {
    file.getParentFile()?.let { FileUtils.ensureDirectory(it) }
    // Returns null when this file is already among the given files.
    if (existingFiles.contains(file)) return null

    return file
  }

  override fun fileForSize(bytes: Int): File?
  {
    file.getParentFile()?.let { FileUtils.ensureDirectory(it) }
    return file
  }

  override fun peekFile(): File?
  {
    return null
  }
}
