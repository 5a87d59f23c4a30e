/*
 * Mutable pair whose first and second fields can be reassigned, with null-tolerant hashing and a
 * Pair{first second} text form.
 */
package app.render;

public final class SettablePair<T> {
    public T first;
    public T second;

    // Only pairs of the other pair type can be equal to this one.
    public final boolean equals(Object other) {
        if (!(other instanceof app.pool.Pair2)) {
            return false;
        } else {
            app.pool.Pair2 p = (app.pool.Pair2) other;
            Object otherValue = p.first;
            Object ownValue = this.first;
            boolean firstEqual;
            // Values match when they are the same reference, including both null, or when the
            // other pair's value equals this one's.
            if (otherValue != ownValue && (otherValue == null || !otherValue.equals(ownValue))) {
                firstEqual = false;
            } else {
                firstEqual = true;
            }

            if (firstEqual) {
                otherValue = p.second;
                ownValue = this.second;
                if (otherValue == ownValue || otherValue != null && otherValue.equals(ownValue)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Null fields hash as 0 and the two hashes are XORed, so swapped values give the same hash and
     * a pair of two equal values hashes to 0.
     */
    public final int hashCode() {
        Object value = this.first;
        int secondHash = 0;
        int firstHash;
        if (value == null) {
            firstHash = 0;
        } else {
            firstHash = value.hashCode();
        }

        value = this.second;
        if (value != null) {
            secondHash = value.hashCode();
        }

        return firstHash ^ secondHash;
    }

    public final String toString() {
        // The two values are separated by one space, so a pair of a and b prints as Pair{a b}.
        return android.support.v4.media.d_2.b("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
    }
}
