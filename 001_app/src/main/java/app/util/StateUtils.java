/*
 * Static helpers that map small integer codes to fixed strings and test text against single-rule
 * password lookaheads, plus two thin wrappers around calls on other types.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n0.j_2;

import v.f_2;

public final class StateUtils {
    /**
     * Codes 1 to 3 map to upper-case names; any other value returns the four-letter string null,
     * not a null reference.
     */
    public static String connectionStateConstant(int state) {
        if (state == 1) {
            return "CONNECTED";
        }
        if (state == 2) {
            return "NOT_CONNECTED";
        }
        if (state == 3) {
            return "MAYBE";
        }
        return "null";
    }

    public static String connectionStateName(int state) {
        if (state == 1) {
            return "connected";
        }
        if (state == 2) {
            return "not_connected";
        }
        if (state == 3) {
            return "maybe";
        }
        // throw null raises NullPointerException, so unlike connectionStateConstant an unknown
        // code fails here.
        throw null;
    }

    public static String dataTypeName(int v) {
        if (v == 1) return "STRING";
        else if (v == 2) return "STRING_SET";
        else if (v == 3) return "INT";
        else if (v == 4) return "LONG";
        else if (v == 5) return "FLOAT";
        else if (v == 6) return "BOOLEAN";
        // Codes 1 to 6 are named; any other value returns the literal string null.
        return "null";
    }

    public static String passwordPattern(int v) {
        if (v == 1) return "(?=.*[0-9])";
        else if (v == 2) return "(?=.*[A-Z])";
        else if (v == 3) return "(?=.*[a-z])";
        // Codes other than 1 to 3 throw NullPointerException, and matchesPattern passes that on.
        throw null;
    }

    public static final boolean matchesPattern(int v, String validateText) {
        if (validateText == null) {
            return false;
        }
        // Each pattern is a zero-width lookahead, so find succeeds if the needed character appears
        // anywhere; e.g. v 2 with abC finds C and returns true, with abc it returns false.
        Matcher matcher = Pattern.compile(passwordPattern(v), Pattern.DOTALL).matcher(validateText);
        return matcher.find();
    }

    public static boolean isAtOrAfter(f_2 elapsedTimeNanos, long nanos) {
        // Inclusive: nanos equal to the value from b counts as true.
        return nanos >= elapsedTimeNanos.b();
    }

    public static void writeBooleans(j_2 composerImpl, boolean first, boolean second, boolean third) {
        // Calls W three times in argument order: first, second, third.
        composerImpl.W(first);
        composerImpl.W(second);
        composerImpl.W(third);
    }
}
