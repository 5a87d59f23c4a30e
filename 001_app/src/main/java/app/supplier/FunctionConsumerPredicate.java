/*
 * Lets one Kotlin function serve as both an Rx consumer and an Rx predicate.
 */
package app.supplier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class FunctionConsumerPredicate implements Consumer, Predicate {
    public final Function1 function;

    public FunctionConsumerPredicate(Function1 lambda) {
        this.function = lambda;
    }

    @Override // rx.Consumer
    public void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // As a consumer, whatever the function returns is ignored.
        function.invoke(value);
    }

    @Override // rx.Predicate
    public boolean test(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // As a predicate, the result is cast to Boolean and unboxed, so the function must return a
        // non-null Boolean or this throws.
        return ((Boolean) function.invoke(value)).booleanValue();
    }
}
