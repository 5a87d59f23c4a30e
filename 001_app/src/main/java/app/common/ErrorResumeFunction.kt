/*
 * Resume function that turns the received throwable straight back into an error Observable, so the
 * stream fails with the same error.
 */
package app.common

import io.reactivex.Observable
import io.reactivex.functions.Function

object ErrorResumeFunction : Function<Throwable, Observable<Nothing>> {
    override fun apply(throwable: Throwable): Observable<Nothing> = Observable.error(throwable)
}
