/*
 * Packs the arguments into an Object array in the order name, primaries, white point, EOTF, OETF,
 * min, max, with the operators converted and the bounds boxed.
 */
package colors;

import j$.util.function.DoubleUnaryOperator$Wrapper;

public final class ColorSpaceParams {
    public static Object[] createParams(String name, float[] primaries, float[] whitePoint, EotfOperator eotfOperator, OetfOperator oetfOperator, float min, float max) {
        return new Object[]{name, primaries, whitePoint, DoubleUnaryOperator$Wrapper.convert(eotfOperator), DoubleUnaryOperator$Wrapper.convert(oetfOperator), Float.valueOf(min), Float.valueOf(max)};
    }
}
