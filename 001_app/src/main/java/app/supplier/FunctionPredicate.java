/*
 * Wraps one function as both an Rx predicate and a Play Services task success listener.
 */
package app.supplier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FunctionPredicate implements Predicate, OnSuccessListener {
    public final Function1 predicate;

    public FunctionPredicate(Function1 lambda) {
        this.predicate = lambda;
    }

    @Override // rx.Predicate
    public boolean test(Object value) {
        Function1 predicate = this.predicate;
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        // The result is cast to Boolean and unboxed, so a null or non-Boolean return throws here.
        return ((Boolean) predicate.invoke(value)).booleanValue();
    }

    @Override // tasks.OnSuccessListener
    public void onSuccess(Object value) {
        Function1 predicate = this.predicate;
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        // As a success listener the same function runs only for its side effect, and its result is
        // discarded.
        predicate.invoke(value);
    }
}
