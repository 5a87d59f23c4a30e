/*
 * Holder with three final fields that groups the value from w.d(data), the data and the options
 * for the disk-cache write in c0_2.
 */
package ak;

public final class g_2<DataType> {
    public final xj.d_2<DataType> a;
    public final DataType b;
    public final xj.g_2 c;

    public g_2(xj.d_2<DataType> encoder, DataType data, xj.g_2 options) {
        this.a = encoder;
        this.b = data;
        this.c = options;
    }
}
