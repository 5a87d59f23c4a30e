package app.storage

import app.batch.Serializer
import app.batch.Sink
import app.persistence.FileProvider
import app.persistence.FileWriter
import app.provider.BatchFileProvider
import app.serialization.SerializationHelper
import app.telemetry2.TelemetryLogger

open class BatchFileWriter<T>(
  fileProvider: BatchFileProvider,
  val serializer: Serializer<T>,
  val fileWriter: FileWriter,
  val internalLogger: TelemetryLogger
) : Sink<T> 
{
  val fileProvider: FileProvider = fileProvider

  /**
   * Writes only the newest item of the batch: each write replaces the file's content, so the file
   * holds a single item.
   *
   * @param batchMessage the batch to write out.
   */
  override fun acceptAll(batchMessage: List<T>)
  {
    // An empty batch writes nothing.
    batchMessage.lastOrNull()?.let {
      writeItem(it)
    }
  }

  /**
   * Writes a single item.
   */
  override fun accept(item: T)
  {
    writeItem(item)
  }

  fun writeItem(item: T)
  {
    // If serialization returns null, the item is dropped before the lock is taken.
    val bytes = SerializationHelper.serializeToByteArray(serializer, item, internalLogger) ?: return
    // The lock keeps choosing the file and writing to it together, so concurrent writers on this
    // instance don't interleave.
    synchronized(this) {
      // Ask the provider for a file that can take the serialized bytes.
      val file = fileProvider.fileForSize(bytes.size)
      if (file == null) {
        return
      }
      fileWriter.writeBytes(file, false, bytes)
    }
  }
}
