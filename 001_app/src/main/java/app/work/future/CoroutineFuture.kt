/*
 * Exposes a coroutine `Job` as a `ListenableFuture`. Every future method is forwarded to
 * `completer`. When the job ends, its outcome is routed there: normal completion requires that
 * `completer` is already done, cancellation cancels it, and any other failure is set as its
 * exception.
 */
package app.work.future

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import y5.c_2

internal class CoroutineFuture<R>(private val job: Job) : ListenableFuture<R> {

    private val completer: c_2<R> = c_2()

    init {
        job.invokeOnCompletion { throwable ->
            if (throwable == null) {
                // A job that ends normally must have already put its result into `completer`;
                // otherwise `require` throws `IllegalArgumentException`.
                require(completer.isDone)
            } else if (throwable is CancellationException) {
                // Kotlin's `CancellationException` is this same Java class on the JVM, so a
                // cancelled job reaches this branch.
                completer.cancel(true)
            } else {
                // If the failure wraps a cause, only the cause is kept. For example, a wrapper
                // holding an `IOException` reports the `IOException`.
                completer.setException(throwable.cause ?: throwable)
            }
        }
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        completer.addListener(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return completer.isCancelled
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }

    override fun get(): R {
        return completer.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return completer.get(timeout, unit)
    }
}
