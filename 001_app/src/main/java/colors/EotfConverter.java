/*
 * Gets the platform EOTF of an RGB color space and converts it to the j$ DoubleUnaryOperator type.
 */
package colors;

import android.graphics.ColorSpace.Rgb;

import j$.util.function.DoubleUnaryOperator;
import j$.util.function.DoubleUnaryOperator$VivifiedWrapper;

public final class EotfConverter {
    public static DoubleUnaryOperator eotfOperator(Rgb rgb) {
        return DoubleUnaryOperator$VivifiedWrapper.convert(rgb.getEotf());
    }
}
