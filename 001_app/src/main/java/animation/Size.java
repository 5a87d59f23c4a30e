/*
 * Mutable width and height pair; the no-argument form is 1x1, and toString gives text such as
 * "2.0x3.0".
 */
package animation;

public final class Size {
    public float height;
    public float width;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    public Size() {
        this(1.0f, 1.0f);
    }
}
