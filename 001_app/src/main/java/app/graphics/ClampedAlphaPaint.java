/*
 * A Paint that can apply a Porter-Duff transfer mode at construction and ignores requests to
 * change its text locales.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import utils.PaintDefaults;

// Clamps alpha to 0..255; below API 30 it is written into the color's alpha byte.
public final class ClampedAlphaPaint extends Paint {

    public ClampedAlphaPaint(){}

    public ClampedAlphaPaint(
            int flags
    ) {
        super(flags);
    }

    public ClampedAlphaPaint(
            PorterDuff.Mode mode
    ) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(
            PorterDuff.Mode mode,
            int flags
    ) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Example: setAlpha(300) stores 255 and setAlpha(-5) stores 0; below API 30 a color 0x80FF0000
     * keeps its RGB 0xFF0000 and becomes 0xFFFF0000 for 300.
     */
    @Override
    public final void setAlpha(
            int alpha
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PointF defaultPoint = PaintDefaults.DEFAULT_POINT;

            setColor(getColor() & 0x00ffffff | (Math.min(Math.max(alpha, 0), 255) << 24));
        } else {
            PointF defaultPoint = PaintDefaults.DEFAULT_POINT;

            super.setAlpha(Math.min(Math.max(alpha, 0), 255));
        }
    }

    /**
     * Left empty, so calls leave the paint's current text locales unchanged.
     */
    @Override
    public final void setTextLocales(LocaleList locales) {
    }
}
