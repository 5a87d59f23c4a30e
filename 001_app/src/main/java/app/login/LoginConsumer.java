/*
 * Adapts a Kotlin Function1, supplied as an AnalyticsErrorHandler, to an RxJava Consumer, so each
 * emitted value is passed straight to that function.
 */
package app.login;

import com.teltatix.app.auth.login.AnalyticsErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LoginConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Function1 function;

    public LoginConsumer(AnalyticsErrorHandler analyticsErrorHandler) {
        this.function = analyticsErrorHandler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        // Throws NullPointerException if the handler given to the constructor was null.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
