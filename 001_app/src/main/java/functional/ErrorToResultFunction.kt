package functional

import io.reactivex.Observable

/**
 * Function to map a Throwable error to an Observable.
 * Converts any error into an Observable that emits that error.
 */
object ErrorToResultFunction : Function1<Throwable, Observable<Nothing>> {
    /**
     * Nothing recovers here: the returned Observable signals the same error, and Nothing lets it
     * stand in for any element type.
     */
    override fun invoke(error: Throwable): Observable<Nothing> {
        return Observable.error(error)
    }
}
