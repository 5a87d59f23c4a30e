/*
 * Adapts a one-argument function to DoubleUnaryOperator: each input is boxed as a Double and
 * passed to the function, and the returned Number is read back as a double.
 */
package colors;

import functions.Function1;
import ix.Intrinsics;

import j$.util.function.DoubleUnaryOperator;

public final class OetfOperator implements DoubleUnaryOperator {
    public final Function1 function;

    public OetfOperator(OetfFunction function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return ((Number) tmp0.invoke(Double.valueOf(d))).doubleValue();
    }
}
