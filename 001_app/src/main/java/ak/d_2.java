/*
 * Unchecked exception that wraps a cause under a fixed message.
 */
package ak;

public final class d_2 extends RuntimeException {
    public d_2(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
