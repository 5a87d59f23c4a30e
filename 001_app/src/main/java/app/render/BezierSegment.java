/*
 * Holds one cubic Bezier segment as two control points and an end vertex. The no-argument
 * constructor starts all three points at the origin, and the other constructor stores the given
 * points directly.
 */
package app.render;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class BezierSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public BezierSegment() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final String toString() {
        // Prints the vertex first, then both control points, each coordinate with two decimals.
        // For example: v=1.00,2.50 cp1=0.00,0.00 cp2=3.25,4.00.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    }

    public BezierSegment(PointF controlpoint1, PointF controlpoint2, PointF vertex) {
        this.controlPoint1 = controlpoint1;
        this.controlPoint2 = controlpoint2;
        this.vertex = vertex;
    }
}
