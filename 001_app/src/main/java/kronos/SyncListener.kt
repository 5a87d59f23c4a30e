package kronos

/**
 * onError carries only a log message; onFailure also carries the throwable.
 */
public interface SyncListener {
    fun onSuccess()
    fun onError(writeLog: String)

    fun onFailure(writeLog: String, throwable: Throwable)
}
