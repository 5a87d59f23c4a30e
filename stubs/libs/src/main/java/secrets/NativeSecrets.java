// Stand-in for the app's native secrets libraries, which are not in the tree. Nothing is loaded;
// each value comes from a run setting: the system property teltatix.<name> or the environment
// variable TELTATIX_<NAME> (secretKey: teltatix.secretKey or TELTATIX_SECRET_KEY, the setting the
// local backend checks the Secret-Key header against).
package secrets;

import java.util.Locale;

public final class NativeSecrets {
    private NativeSecrets() {
    }

    /** The native library has nothing to load here. */
    public static void loadLibrary(String name) {
    }

    /** Throws IllegalStateException when the run sets no value for the secret. */
    public static String get(String name) {
        String value = System.getProperty("teltatix." + name);
        if (value == null) {
            value = System.getenv("TELTATIX_" + name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT));
        }
        if (value == null) throw new IllegalStateException("No run setting for secret " + name);
        return value;
    }
}
