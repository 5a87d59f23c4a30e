/*
 * Gets the platform OETF of an RGB color space and converts it to the j$ DoubleUnaryOperator type.
 */
package colors;

import android.graphics.ColorSpace.Rgb;

import j$.util.function.DoubleUnaryOperator;
import j$.util.function.DoubleUnaryOperator$VivifiedWrapper;

public final class OetfConverter {
    public static DoubleUnaryOperator oetfOperator(Rgb rgb) {
        return DoubleUnaryOperator$VivifiedWrapper.convert(rgb.getOetf());
    }
}
