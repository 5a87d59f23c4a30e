/*
 * Wraps a value that may be missing: fromNullable picks between a Present holding the reference
 * and a shared Absent.INSTANCE, and callers query it through the get, orNull, isPresent and
 * isAbsent methods that each subclass implements.
 */
package com.dortelor.sdk.util;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
  
    public static <T> Optional<T> absent() {
        // The one shared instance is cast to the requested type, so every absent result is the
        // same object whatever T is.
        return (Optional<T>) Absent.INSTANCE;
    }

    public static <T> Optional<T> fromNullable(final T reference) {
        return (reference == null) ? ((Optional<T>) Absent.INSTANCE)
                : new Present<T>(reference);
    }

    public static <T> Optional<T> of(final T reference) {
        return new Present<T>(reference);
    }

    public abstract T get();

    public abstract boolean isAbsent();

    public abstract boolean isPresent();

    public abstract T orNull();

    private static final long serialVersionUID = 0L;
}
