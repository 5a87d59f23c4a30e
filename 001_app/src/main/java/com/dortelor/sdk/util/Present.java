/*
 * Implements the holding side of Optional: wraps one reference given at construction and answers
 * every query from it. isPresent is always true, and get and orNull both return the stored
 * reference unchanged.
 */
package com.dortelor.sdk.util;

final class Present<T> extends Optional<T> {
    private final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override public final boolean isPresent() {
        return true;
    }

    @Override public final T get() {
        return reference;
    }

    @Override public final T orNull() {
        return reference;
    }

    @Override public final boolean isAbsent() {
        return false;
    }

    /**
     * Two Present objects are equal when their references are equal, whatever their declared type
     * parameter.
     */
    @Override public final boolean equals(Object object) {
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            return reference.equals(other.reference);
        }
        return false;
    }

    @Override public final int hashCode() {
        // A fixed constant is added to the reference's hash, so equal Present objects always share
        // a hash code.
        return 0x598df91c + reference.hashCode();
    }

    @Override public final String toString() {
        return "Optional.of(" + reference + ")";
    }

    private static final long serialVersionUID = 0L;
}
