package logging

import timber.log.Timber

/**
 * The app's logger. Every message goes to Timber under the tag last set with [setTag]; the trees
 * that the application plants decide where it ends up.
 */
object AppLog {

    /** A Timber tree that only needs the message text. */
    abstract class Tree : Timber.Tree() {
        abstract fun log(message: String)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = log(message)
    }

    val logger: AppLog get() = this
    val instance: AppLog get() = this

    private var tag: String? = null

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun tag(tag: String?) = setTag(tag)

    private fun tree(): Timber.Tree = tag?.let { Timber.tag(it) } ?: Timber.asTree()

    fun log(logMessage: String) = tree().d(logMessage)
    fun debug(message: String) = tree().d(message)
    fun v(message: String) = tree().v(message)
    fun info(message: String) = tree().i(message)
    fun warn(message: String) = tree().w(message)
    fun d(message: String) = tree().d(message)
    fun d(t: Throwable) = tree().d(t)
    fun e(message: String) = tree().e(message)
    fun e(t: Throwable) = tree().e(t)
    fun logError(message: String) = tree().e(message)
    fun logError(t: Throwable) = tree().e(t)
    fun error(message: String) = tree().e(message)
    fun error(t: Throwable?) = tree().e(t, null as String?)
    fun error(message: String, t: Throwable?) = tree().e(t, message)
}
