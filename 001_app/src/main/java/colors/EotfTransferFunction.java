/*
 * Implements TransferFunction by applying the EOTF of the color space it holds.
 */
package colors;

import android.graphics.ColorSpace;
import android.graphics.ColorSpace.Rgb;

import colorspace.TransferFunction;
import ix.Intrinsics;

public final class EotfTransferFunction implements TransferFunction {
    public final ColorSpace colorSpace;

    @Override
    public final double transform(double d) {
        ColorSpace colorSpace = this.colorSpace;
        Intrinsics.checkNotNullParameter(colorSpace, "$this_composeColorSpace");
        // The held color space must be an RGB one, or the cast throws ClassCastException; the
        // operator is fetched again on every call.
        return EotfConverter.eotfOperator((Rgb) colorSpace).applyAsDouble(d);
    }

    public EotfTransferFunction(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }
}
