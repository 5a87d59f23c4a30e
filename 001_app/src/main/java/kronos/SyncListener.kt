/*
 * Callbacks for a sync that succeeds, reports an error message, or fails with a throwable.
 */
package kronos

public interface SyncListener {
    fun onSuccess()
    fun onError(message: String)

    fun onFailure(message: String, throwable: Throwable)
}
