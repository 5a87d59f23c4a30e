/*
 * Holds a single shared request code, 299, as a boxed Integer constant.
 */
package app.kyc.constants;

public final class KycConstants {

    public final static Integer requestCode = 299;

}
