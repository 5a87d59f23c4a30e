/*
 * An RxJava Consumer that passes each value it receives to a wrapped Kotlin one-argument function,
 * here an AdIdErrorLogger.
 */
package advertising2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final /* synthetic */ Function1 function;

    public /* synthetic */ FunctionConsumer(AdIdErrorLogger function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function's return value is discarded; only its side effects matter.
        function1.invoke(value);
    }
}
