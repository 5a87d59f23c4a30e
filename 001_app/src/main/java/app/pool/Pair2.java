/*
 * Immutable pair of two values that compares both fields with null-tolerant equality and combines
 * their hashes with XOR.
 */
package app.pool;

import androidx.core.util.ObjectsCompat;

public final class Pair2<F, S> {

    public final F first;

    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2) o;
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    @Override
    public final int hashCode() {
        // XOR means (a, b) and (b, a) hash alike and a pair of two equal values hashes to 0; a
        // null field counts as 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
