// Stand-in for the app's native secrets libraries, which are not in the tree. Nothing is loaded;
// each value comes from a run setting: the system property teltatix.secret.<name> or the
// environment variable TELTATIX_SECRET_<NAME>. The local backend reads the same setting.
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
        String value = System.getProperty("teltatix.secret." + name);
        if (value == null) value = System.getenv("TELTATIX_SECRET_" + name.toUpperCase(Locale.ROOT));
        if (value == null) throw new IllegalStateException("No run setting for secret " + name);
        return value;
    }
}
